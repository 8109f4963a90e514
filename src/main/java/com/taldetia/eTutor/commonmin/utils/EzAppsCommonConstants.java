/*
 * Holds the fixed catalogue of apps as enum constants. Each constant carries a package name,
 * title, short description, icon file name and store flag, passed in declaration order to the
 * constructor. The getters only read these values back, and nothing here changes them after
 * construction.
 */
package com.taldetia.eTutor.commonmin.utils;

public class EzAppsCommonConstants
{
	/**
	 * The apps: package name, title, short description, icon file (under the assets' icons folder)
	 * and whether the app is offered in the store (the apps list shows only those).
	 */
	public enum eEzAppCodes
	{
		EzWordGamesEnglishInKn ("com.taldetia.ezwordgame.english.in.kn", "English Word Games", "Five word games in English", "ezwordgame_english_in_kn.png", true),
		EzWordGameKannada ("com.taldetia.ezwordgame.kn", "Kannada Word Game", "A word game in Kannada", "ezwordgame_kn.png", true),
		EzPrismScsKkaMkt ("com.taldetia.prism.app", "Learning Companion", "Lessons and practice", "ezprism_scs_kka.png", true);

		private String m_strPackageName;
		private String m_strAppTitle;
		private String m_strShortDescription;
		private String m_strAppIconFilename;
		/**
		 * Read through isForMktDeployment; all three constants shown pass true, so each of them is
		 * offered.
		 */
		private boolean m_bForMktDeployment;

		/**
		 * Arguments map by position, so a new constant must list them in this order: package,
		 * title, description, icon, flag.
		 */
		private eEzAppCodes(String strPackageName, String strAppTitle, String strShortDescription, String strAppIconFilename, boolean bForMktDeployment)
		{
			m_strPackageName = strPackageName;
			m_strAppTitle = strAppTitle;
			m_strShortDescription = strShortDescription;
			m_strAppIconFilename = strAppIconFilename;
			m_bForMktDeployment = bForMktDeployment;
		}

		public String getPackageName()
		{
			return m_strPackageName;
		}

		public String getAppTitle()
		{
			return m_strAppTitle;
		}

		public String getShortDescription()
		{
			return m_strShortDescription;
		}

		public String getAppIconFilename()
		{
			return m_strAppIconFilename;
		}

		public boolean isForMktDeployment()
		{
			return m_bForMktDeployment;
		}
	}
}
