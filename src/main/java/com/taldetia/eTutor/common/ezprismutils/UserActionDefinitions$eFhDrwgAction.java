package com.taldetia.eTutor.common.ezprismutils;

/**
 * Freehand drawing actions a user can take, from Start to Clear.
 */
public enum UserActionDefinitions$eFhDrwgAction {
	
		Start,
		End,
		Save,
		SelColor,
		Emboss,
		Blur,
		Eraser,
		Clear;
}
