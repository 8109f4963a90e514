/*
 * Defines three enums: the columns of the user action log table, the states an action can be
 * recorded with, and the action types. Each column constant pairs a column name with the SQL type
 * and constraint text that follows that name in the table definition. getDbTableAddlConditions
 * supplies the table-level text after the last column. Each action type carries a fixed flag that
 * says whether actions of that type are logged.
 */
package com.taldetia.ezgamesframework.database.dbTables;

public class EzGamerActionDefinitions {

	/**
	 * Each constant is one column of UserActionLogsDbTable. Declaration order is the column order in
	 * the generated CREATE TABLE statement.
	 */
	public enum eUserActionLogItems {

		/** Enum values */
		REPORT_ID    ("ReportId",    " INTEGER PRIMARY KEY ASC ON CONFLICT ABORT AUTOINCREMENT  NOT NULL ON CONFLICT ABORT "),
		/**
		 * NOT NULL ON CONFLICT ABORT makes an insert that lacks the date and time fail, and the
		 * statement is undone instead of storing a null.
		 */
		DATE_TIME    ("DateTime"   , " DATETIME  NOT NULL ON CONFLICT ABORT "),
		USR_ACT_TYPE ("UserActionType"  , " VARCHAR( 16 )   NOT NULL ON CONFLICT ABORT "),
		USR_ACT_STATE("UserActionState" , " VARCHAR( 16 )   NOT NULL ON CONFLICT ABORT "),
		/**
		 * UserActionInfo has no constraint, so it is the only column that may be left null.
		 */
		USR_ACT_INFO ("UserActionInfo"  , " TEXT ");

		/** Variables */
		private String m_strTitle;
		private String m_strDbTableElemAttrib;

		/** Constructor */
		eUserActionLogItems(String title, String strDbTableElemProp)
		{
			// The title is the column name, and the attribute is the SQL text declared after it.
			m_strTitle    = title;
			m_strDbTableElemAttrib = strDbTableElemProp;
		}

		/** Method to get 'database table attribute' values */
		public String getDbTableElemAttrib() 
		{
			return m_strDbTableElemAttrib;
		}

		/** Method to get title */
		public String getTitle() 
		{
			return m_strTitle;
		}

		/** Method/Accessor to get additonal conditions in database table */
		public static String getDbTableAddlConditions()
		{
			// An empty string means no table-level constraints follow the columns.
			return "";
		}	

	}

	/**
	 * States a user action can be recorded with.
	 */
	public enum eUserActionState {
		Start,
		End,
		Interrupted,
		Inactive,
		Reactive
	}

	/**
	 * Each action type carries a logging flag; only App has it enabled.
	 */
	public enum eUserActionType {

		App                 (true),
		MathAnimation       (false),
		MathAnimationAdd    (false),
		MathAnimationSub    (false),
		MathAnimationMult   (false),
		MathAnimationDiv    (false),
		SpellingBee         (false);

		/**
		 * Set once by the constructor and never changed, so whether a type is logged is fixed by
		 * its constant.
		 */
		private boolean  m_bEnableLog;

		eUserActionType(boolean bEnableLog)
		{
			m_bEnableLog = bEnableLog;
		}

		public boolean isLogEnabled()
		{
			return m_bEnableLog;
		}
	}

}
