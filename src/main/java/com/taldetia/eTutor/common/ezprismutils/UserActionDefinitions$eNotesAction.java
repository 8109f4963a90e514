package com.taldetia.eTutor.common.ezprismutils;

/**
 * Note editing actions, including clipboard and colour changes.
 */
public enum UserActionDefinitions$eNotesAction {
    Insert,
    Delete,
	View,
	Edit,
	Save,
	Copy,
	Cut,
	Paste,
	AddColor,
	RemoveColor,
	AddArticle; 
}
