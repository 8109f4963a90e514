package com.taldetia.eTutor.common.utils;

/**
 * Column order sets the ordinals: InsertOrderId is 0 and Weightage is 5.
 */
public enum eTutorCommonConstants$eHintInQuestionColumns {
	InsertOrderId, 
	Items2AnsIndex, 
	HintID, 
	HintText, 
	MaxLevel, 
	Weightage
}
