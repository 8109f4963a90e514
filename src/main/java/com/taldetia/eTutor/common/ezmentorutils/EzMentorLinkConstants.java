/*
 * Names used by the transfer link: the kinds of data moved, packet request and response types, and
 * the folders of the moved data.
 */
package com.taldetia.eTutor.common.ezmentorutils;

public class EzMentorLinkConstants
{
	// Kinds of data a transfer package carries; the name goes into the package
	public enum eXferDataTypes
	{
		IntroInfo,
		ProgressReport,
		UserInfoListDownlink,
		UserInfoListUplink,
		FilesUplink,
		FilesDownlink,
		Apk,
		RemoteCommand
	}

	// Request and response types of a link packet; the name goes into the packet
	public enum eReqRespType
	{
		UnknownRequest
	}

	// Folders, under the app's base folder, of the data that is transferred
	public enum eXferDataDir
	{
		APP_LOGS ("app_logs"),
		CONTENT_DB_DL ("content_db"),
		/**
		 * getCodeName gives the folder name, e.g. user_db for USER_DB_UL.
		 */
		USER_DB_UL ("user_db");

		private String m_strCodeName;

		private eXferDataDir(String strCodeName)
		{
			m_strCodeName = strCodeName;
		}

		public String getCodeName()
		{
			return m_strCodeName;
		}
	}
}
