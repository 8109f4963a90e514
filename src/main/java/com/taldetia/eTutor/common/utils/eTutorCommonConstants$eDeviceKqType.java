package com.taldetia.eTutor.common.utils;

/**
 * Renaming or reordering these changes name(), valueOf() and ordinal() results.
 */
public enum eTutorCommonConstants$eDeviceKqType {
	Debug,
	Exercise,
	Quiz,
	OverallExercise,
	OverallQuiz,
	ImpactEval,
	MultiChaptQuiz
}
