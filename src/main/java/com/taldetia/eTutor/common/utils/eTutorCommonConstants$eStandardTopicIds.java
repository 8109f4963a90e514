package com.taldetia.eTutor.common.utils;

/**
 * Removing an unused placeholder would shift later ordinals. eAllHintsTopicID is 4.
 */
public enum eTutorCommonConstants$eStandardTopicIds{
	eChapterTopicID,
	
	/**
	 * This is not in use for standard topic IDs.
	 */
	eUnused,
	
	eQuestionBankTopicID,
	
	/**
	 * This is not in use for standard topic IDs.
	 */
	eUnused2,
	
	eAllHintsTopicID,
	eExerciseTopicID
}
