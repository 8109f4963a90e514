package com.taldetia.eTutor.common.utils;

/**
 * Kinds of content a table cell can hold.
 */
public enum DataModelForCell$TableCellTypeEnum {
	 Text,
	 Choices,
	 CheckBox,
}
