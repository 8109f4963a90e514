package com.taldetia.ezgamesframework.database.dbTables;

/**
 * Each action type carries a logging flag; only App has it enabled.
 */
public enum EzGamerActionDefinitions$eUserActionType {
	
	App                 (true),
	MathAnimation       (false),
	MathAnimationAdd    (false),
	MathAnimationSub    (false),
	MathAnimationMult   (false),
	MathAnimationDiv    (false),
	SpellingBee         (false);
	
	private boolean  m_bEnableLog;

	EzGamerActionDefinitions$eUserActionType(boolean bEnableLog)
	{
		m_bEnableLog = bEnableLog;
	}
	
	public boolean isLogEnabled()
	{
		return m_bEnableLog;
	}
}
