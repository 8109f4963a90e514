package com.taldetia.eTutor.common.utils;

/**
 * User types on a device. Default is first, so its ordinal is 0.
 */
public enum eTutorCommonConstants$eDeviceUserType {
	Default, 
	Learner, 
	Mentor, 
	Teacher, 
	Guest
}
