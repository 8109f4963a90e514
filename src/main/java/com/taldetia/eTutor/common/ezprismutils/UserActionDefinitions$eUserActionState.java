package com.taldetia.eTutor.common.ezprismutils;

/**
 * Lifecycle states for a user action, from Start to OnGoing.
 */
public enum UserActionDefinitions$eUserActionState {
    Start,
    Change,
	End,
	Skip,
	Inactive,
	Reactive,
	OnGoing; 
}
