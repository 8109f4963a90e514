package com.taldetia.eTutor.common.ezprismutils;

/**
 * Quiz actions, from Start through hints, timeout and answer review.
 */
public enum UserActionDefinitions$eQuizAction {
    Start,
	End,
    Next,
	Previous,
	ShowHint,
	Item2AnsListForHints,
	EndQaSession,
	TimeOut,
	ReviewAns; 
}
