/*
 * eDatabaseType gives each database its file-name extension and attach alias. The content table
 * names are patterns with one %s, so each code has its own set of glossary tables. The user column
 * enums follow the same title, clause and table-clause pattern as the device tables, and the
 * critical information keys are plain titles.
 */
package com.taldetia.eTutor.common.database.dbutils;

/**
 * Names of the user and content databases and of their tables, and the columns of the user tables.
 * Each column constant holds its title and its SQLite column clause; declaration order is the column
 * order of the generated CREATE TABLE statement.
 */
public class EzPrismDbTableConstants
{
	/**
	 * The extension follows the file prefix in the database file name and the attach name is the
	 * schema alias. Both go into unquoted ATTACH aliases, so they hold no '.', '-' or space.
	 */
	public enum eDatabaseType
	{
		/**
		 * For example, the user database uses the extension userdb and the alias userDb.
		 */
		user    ("userdb",    "userDb"),
		content ("contentdb", "contentDb");

		private final String m_strDbNameExt;
		private final String m_strDbAttachName;

		eDatabaseType(String strDbNameExt, String strDbAttachName)
		{
			m_strDbNameExt    = strDbNameExt;
			m_strDbAttachName = strDbAttachName;
		}

		public String getDbNameExt()
		{
			return m_strDbNameExt;
		}

		public String getDbAttachName()
		{
			return m_strDbAttachName;
		}
	}

	/** Tables of the user database */
	public enum EzPrismUserDbTableNameList
	{
		UserAccountsDbTable,
		EzGamesScoreDbTable
	}

	/** Tables of the content database; %s is the language or source code */
	public enum EzPrismContentDatabaseTableNameList
	{
		/**
		 * For example, String.format(getTitle(), "en") on GlossaryDbTable gives Glossary_en, and
		 * the other three patterns work the same way.
		 */
		GlossaryDbTable       ("Glossary_%s"),
		GlossaryMisPronsTable ("GlossaryMisProns_%s"),
		GlossaryWordAltTable  ("GlossaryWordAlt_%s"),
		GlossaryPhraseTable   ("GlossaryPhrase_%s");

		private final String m_strTitle;

		EzPrismContentDatabaseTableNameList(String strTitle)
		{
			m_strTitle = strTitle;
		}

		public String getTitle()
		{
			return m_strTitle;
		}
	}

	/** Keys of the critical information kept on the device */
	public enum CriticalInfoAtEzTab
	{
		/**
		 * getTitle gives the key text, e.g. DeviceId; renaming a constant does not change it.
		 */
		DEVICE_ID ("DeviceId"),
		LAST_DAY  ("LastDay");

		private final String m_strTitle;

		CriticalInfoAtEzTab(String strTitle)
		{
			m_strTitle = strTitle;
		}

		public String getTitle()
		{
			return m_strTitle;
		}
	}

	/** Columns of UserAccountsDbTable */
	public enum UserAccountDetailsItems
	{
		/**
		 * ON CONFLICT REPLACE on the key means saving an account whose UserId already exists
		 * replaces the whole row.
		 */
		USER_ID        ("UserId",        " VARCHAR( 40 ) PRIMARY KEY ON CONFLICT REPLACE NOT NULL ON CONFLICT ABORT "),
		DATE_TIME      ("DateTime",      " DATETIME  NOT NULL ON CONFLICT ABORT "),
		/**
		 * IcSyStId and RollNumber are required integers; with UserId and DateTime they are the
		 * only required columns.
		 */
		IC_SY_ST_ID    ("IcSyStId",      " INTEGER  NOT NULL ON CONFLICT ABORT "),
		ROLL_NUMBER    ("RollNumber",    " INTEGER  NOT NULL ON CONFLICT ABORT "),
		USER_NAME      ("UserName",      " VARCHAR( 64 ) "),
		USER_GENDER    ("UserGender",    " VARCHAR( 16 ) "),
		/**
		 * The date of birth is text of up to 16 characters, not DATETIME, so its format is
		 * whatever is written.
		 */
		DATE_OF_BIRTH  ("DateOfBirth",   " VARCHAR( 16 ) "),
		SCHOOL_NAME    ("SchoolName",    " VARCHAR( 128 ) "),
		MOBILE_NUMBER  ("MobileNumber",  " VARCHAR( 16 ) "),
		ACTIVE         ("Active",        " INTEGER "),
		VILLAGE        ("Village",       " VARCHAR( 64 ) "),
		TALUK          ("Taluk",         " VARCHAR( 64 ) "),
		DISTRICT       ("District",      " VARCHAR( 64 ) "),
		STATE          ("State",         " VARCHAR( 64 ) "),
		PIN_CODE       ("PinCode",       " VARCHAR( 8 ) "),
		DEFAULT_LOCALE ("DefaultLocale", " VARCHAR( 16 ) "),
		EMAIL_ID       ("EmailId",       " VARCHAR( 64 ) "),
		PARENT_NAME    ("ParentName",    " VARCHAR( 64 ) "),
		/**
		 * Age is kept apart from DateOfBirth; the table does not keep the two in step.
		 */
		AGE            ("Age",           " INTEGER ");

		private final String m_strTitle;
		private final String m_strDbTableElemAttrib;

		UserAccountDetailsItems(String strTitle, String strDbTableElemAttrib)
		{
			m_strTitle             = strTitle;
			m_strDbTableElemAttrib = strDbTableElemAttrib;
		}

		/**
		 * Empty because the key rule is declared on UserId itself.
		 */
		public static String getDbTableAddlConditions()
		{
			return "";
		}

		public String getDbTableElemAttrib()
		{
			return m_strDbTableElemAttrib;
		}

		public String getTitle()
		{
			return m_strTitle;
		}
	}

	/** Columns of EzGamesScoreDbTable: one row per user and game, replaced on each save */
	public enum EzGamesScoreDetailsItems
	{
		DATE_TIME          ("DateTime",         " DATETIME  NOT NULL ON CONFLICT ABORT "),
		IC_SY_ST_ID        ("IcSyStId",         " INTEGER  NOT NULL ON CONFLICT ABORT "),
		ROLL_NUMBER        ("RollNumber",       " INTEGER  NOT NULL ON CONFLICT ABORT "),
		/**
		 * The game title is required because it is part of the unique triple below.
		 */
		GAME_TITLE         ("GameTitle",        " VARCHAR( 40 )  NOT NULL ON CONFLICT ABORT "),
		/**
		 * The score and both counts may be NULL.
		 */
		GAME_SCORE         ("GameScore",        " INTEGER "),
		TOTAL_NUM_PROBLEMS ("TotalNumProblems", " INTEGER "),
		NUM_SKIPPED        ("NumSkipped",       " INTEGER ");

		private final String m_strTitle;
		private final String m_strDbTableElemAttrib;

		EzGamesScoreDetailsItems(String strTitle, String strDbTableElemAttrib)
		{
			m_strTitle             = strTitle;
			m_strDbTableElemAttrib = strDbTableElemAttrib;
		}

		public static String getDbTableAddlConditions()
		{
			// ON CONFLICT REPLACE deletes the old row before inserting, so columns left out of the
			// new insert come back NULL rather than keeping their old values.
			return " UNIQUE ( IcSyStId, RollNumber, GameTitle ) ON CONFLICT REPLACE ";
		}

		public String getDbTableElemAttrib()
		{
			return m_strDbTableElemAttrib;
		}

		public String getTitle()
		{
			return m_strTitle;
		}
	}
}
