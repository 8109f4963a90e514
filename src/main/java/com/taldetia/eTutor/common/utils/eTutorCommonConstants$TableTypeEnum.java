package com.taldetia.eTutor.common.utils;

/**
 * Table kinds. Reordering the constants changes their ordinal() values.
 */
public enum eTutorCommonConstants$TableTypeEnum {
	GenericTable,
	QaSaTable,
	QaMcTable,
	QaMfTable,
	QaMcSetTableType1,
	QaMcSetTableType2,
	HintsInQuestionTable
}
