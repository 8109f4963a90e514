/*
 * Holds the cell content kinds; Text has ordinal 0.
 */
package com.taldetia.eTutor.common.utils;

public class DataModelForCell {

	/**
	 * Kinds of content a table cell can hold.
	 */
	public enum TableCellTypeEnum {
		 Text,
		 Choices,
		 CheckBox,
	}

}
