package com.taldetia.eTutor.common.utils;

// These are used to return clipart properties
public enum eTutorCommonConstants$eClipartProperties {
	/**
	 * Keys for returned clipart properties; renaming changes name() and valueOf().
	 */
	clipartFileName, 

	subjectTitle, 

	chapterId,
}
