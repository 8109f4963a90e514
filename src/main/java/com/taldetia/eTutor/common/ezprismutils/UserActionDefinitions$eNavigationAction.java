package com.taldetia.eTutor.common.ezprismutils;

/**
 * Navigation actions; each move has a matching list variant.
 */
public enum UserActionDefinitions$eNavigationAction {
    Next,
    NextList,
	Previous,
	PreviousList,
	Bookmark,
	BookmarkList,
	Notes,
	NotesList; 
}
