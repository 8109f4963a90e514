package com.taldetia.eTutor.common.utils;

public enum eTutorCommonConstants$eStandardChapterIds {
	/**
	 * The only standard chapter id; its ordinal is 0.
	 */
	eSubjectChapterId,	
}
