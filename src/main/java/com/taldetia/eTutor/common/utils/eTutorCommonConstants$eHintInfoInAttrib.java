package com.taldetia.eTutor.common.utils;

/**
 * Same names as three eHintInQuestionColumns constants: HintID, MaxLevel, Weightage.
 */
public enum eTutorCommonConstants$eHintInfoInAttrib{
	HintID, 
	MaxLevel, 
	Weightage;
}
