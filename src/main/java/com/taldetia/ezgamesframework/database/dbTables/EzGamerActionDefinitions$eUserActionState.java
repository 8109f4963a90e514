package com.taldetia.ezgamesframework.database.dbTables;

/**
 * States a user action can be recorded with.
 */
public enum EzGamerActionDefinitions$eUserActionState {
	Start,
	End,
	Interrupted,
	Inactive,
	Reactive
}
