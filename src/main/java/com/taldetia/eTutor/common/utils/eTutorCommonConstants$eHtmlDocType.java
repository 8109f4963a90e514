package com.taldetia.eTutor.common.utils;

/**
 * HTML document kinds; AllHintsInChapter has ordinal 0.
 */
public enum eTutorCommonConstants$eHtmlDocType {
	AllHintsInChapter, 
	FullQuestion, 
	QuestionDescription, 
	QaTable,
	HintsInQuestion,
	Answer, 
	Explanation,
}
