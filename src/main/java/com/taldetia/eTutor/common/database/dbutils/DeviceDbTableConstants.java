/*
 * Each column enum offers the same three things: getTitle and getDbTableElemAttrib per constant,
 * and a static getDbTableAddlConditions for the whole table. Only the configuration table has a
 * table clause; the others return an empty one and so keep every row that is inserted.
 */
package com.taldetia.eTutor.common.database.dbutils;

/**
 * Tables kept for the device (not for a user) and their columns. Each column constant holds its title
 * and its SQLite column clause; declaration order is the column order of the generated CREATE TABLE
 * statement and of the rows read back.
 */
public class DeviceDbTableConstants
{
	public enum DeviceDbTableNameList
	{
		DeviceLocTrackDbTable,
		DeviceLogXferDbTable,
		DeviceSubscriptionDbTable,
		DeviceUpdateDbTable
	}

	/** Key-value configuration: critical information and settings, one row per type and key */
	public enum eDeviceConfigItems
	{
		/**
		 * Type and key are both required; together they identify a row through the table clause
		 * below.
		 */
		CONFIG_TYPE  ("ConfigType",  " VARCHAR( 32 )  NOT NULL ON CONFLICT ABORT "),
		CONFIG_KEY   ("ConfigKey",   " VARCHAR( 64 )  NOT NULL ON CONFLICT ABORT "),
		/**
		 * Value and time may be NULL, so a key can be stored with no value.
		 */
		CONFIG_VALUE ("ConfigValue", " TEXT "),
		DATE_TIME    ("DateTime",    " DATETIME ");

		private final String m_strTitle;
		private final String m_strDbTableElemAttrib;

		eDeviceConfigItems(String strTitle, String strDbTableElemAttrib)
		{
			m_strTitle             = strTitle;
			m_strDbTableElemAttrib = strDbTableElemAttrib;
		}

		public static String getDbTableAddlConditions()
		{
			// A second row with the same type and key replaces the first instead of failing, e.g.
			// saving one key twice leaves a single row with the newer value.
			return " UNIQUE ( ConfigType, ConfigKey ) ON CONFLICT REPLACE ";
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

	/** Location records of the device */
	public enum eDeviceLocTrackItems
	{
		/**
		 * Only the time is required; location values may be NULL.
		 */
		DATE_TIME     ("DateTime",     " DATETIME  NOT NULL ON CONFLICT ABORT "),
		GPS_LATITUDE  ("GpsLatitude",  " DOUBLE "),
		GPS_LONGITUDE ("GpsLongitude", " DOUBLE "),
		GPS_ACCURACY  ("GpsAccuracy",  " FLOAT ");

		private final String m_strTitle;
		private final String m_strDbTableElemAttrib;

		eDeviceLocTrackItems(String strTitle, String strDbTableElemAttrib)
		{
			m_strTitle             = strTitle;
			m_strDbTableElemAttrib = strDbTableElemAttrib;
		}

		/**
		 * Empty, and DateTime has no UNIQUE, so several location rows may share one time.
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

	/** Log files sent from the device */
	public enum eDeviceLogXferItems
	{
		DATE_TIME   ("DateTime",   " DATETIME  NOT NULL ON CONFLICT ABORT "),
		LOG_FILE    ("LogFile",    " VARCHAR( 250 )  NOT NULL ON CONFLICT ABORT "),
		/**
		 * The status may be NULL, while time and file name are required.
		 */
		XFER_STATUS ("XferStatus", " VARCHAR( 16 ) ");

		private final String m_strTitle;
		private final String m_strDbTableElemAttrib;

		eDeviceLogXferItems(String strTitle, String strDbTableElemAttrib)
		{
			m_strTitle             = strTitle;
			m_strDbTableElemAttrib = strDbTableElemAttrib;
		}

		/**
		 * Empty, so the same log file may appear in several rows.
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

	/** Update records: one row per update, in the order of UserDatabase.recordUpdate's arguments */
	public enum eDeviceUpdateItems
	{
		/**
		 * Time and type are required; every other update column may be NULL.
		 */
		DATE_TIME      ("DateTime",      " DATETIME  NOT NULL ON CONFLICT ABORT "),
		UPDATE_TYPE    ("UpdateType",    " VARCHAR( 16 )  NOT NULL ON CONFLICT ABORT "),
		UPDATE_STATUS  ("UpdateStatus",  " INTEGER "),
		UPDATE_INFO    ("UpdateInfo",    " TEXT "),
		APP_CODE       ("AppCode",       " VARCHAR( 40 ) "),
		FROM_VER       ("FromVer",       " VARCHAR( 16 ) "),
		TO_VER         ("ToVer",         " VARCHAR( 16 ) "),
		UPDATE_DETAILS ("UpdateDetails", " TEXT "),
		SCHEDULED      ("Scheduled",     " INTEGER ");

		private final String m_strTitle;
		private final String m_strDbTableElemAttrib;

		eDeviceUpdateItems(String strTitle, String strDbTableElemAttrib)
		{
			m_strTitle             = strTitle;
			m_strDbTableElemAttrib = strDbTableElemAttrib;
		}

		/**
		 * Empty, so each recorded update adds a row instead of replacing an earlier one.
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
}
