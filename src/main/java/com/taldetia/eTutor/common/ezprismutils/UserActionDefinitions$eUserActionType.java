package com.taldetia.eTutor.common.ezprismutils;

/**
 * User action types; each one tells whether its actions are logged.
 */
public enum UserActionDefinitions$eUserActionType {

	/**
	 * The flag is returned by isLogEnabled; false types such as Navigation report logging off.
	 */
	App(true),
	LogoAnimation(false),
	AboutDialogDisplay(false),
	UserLogin(true),
	HomeScreen(true),
	GameScreen(true),
	LastVisitedTopic(true),
	MentorTrainingSesion(true),
	Study(true),
	Subject(true),
	Chapter(true),
	Topic(true),
	Navigation(false),
	Narration(true),
	Bookmark(false),
	Highlight(false),
	Notes(true),
	FreehandDrawing(true),
	Media(true),
	Glossary(true),
	Exercise(true),
	Quiz(true),
	Evaluation(true),
	MathAnimation(false),
	Report(true),
	LogsSkipped(true),
	KeepActiveWithNoLogs(true),
	EzGamesSession(false),
	MathOpsGame(true),
	EnglishWordGames(true),
	IndicWordGame(true),
	/**
	 * Ends the constant list after the trailing comma; add new types above it.
	 */
	;

	private boolean m_bEnableLog;

	UserActionDefinitions$eUserActionType(boolean bEnableLog) {
			m_bEnableLog = bEnableLog;
	}

	public boolean isLogEnabled() {
		return m_bEnableLog;
	}
}
