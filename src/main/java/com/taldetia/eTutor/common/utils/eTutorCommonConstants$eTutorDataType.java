package com.taldetia.eTutor.common.utils;

/**
 * Data kinds; renaming changes name() and valueOf() lookups.
 */
public enum eTutorCommonConstants$eTutorDataType {
	 ezMirror,  
	 ezPrism, 
	 ezMentor, 
	 ezGames,
	 ezSmartReminder
}
