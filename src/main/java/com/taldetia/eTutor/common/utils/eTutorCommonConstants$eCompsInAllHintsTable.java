package com.taldetia.eTutor.common.utils;

/**
 * The two components of an all-hints table entry: id and text.
 */
public enum eTutorCommonConstants$eCompsInAllHintsTable {
	HintId, 
	HintText
}
