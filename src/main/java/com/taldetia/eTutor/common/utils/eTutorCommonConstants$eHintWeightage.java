package com.taldetia.eTutor.common.utils;

/**
 * Weightage levels; ordinals run from One = 0 to High = 3.
 */
public enum eTutorCommonConstants$eHintWeightage {
	One, 
	Half, 
	Double, 
	High
}
