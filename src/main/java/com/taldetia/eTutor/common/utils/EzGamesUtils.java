/*
 * Lists the game suites and games with their code and score weight, and the keys of the score
 * server requests.
 */
package com.taldetia.eTutor.common.utils;

public class EzGamesUtils
{
	/**
	 * Game types. The name is stored as the score's game title; the game code goes into the
	 * app's file and database names (letters only, so they also fit unquoted ATTACH aliases);
	 * the weight multiplies the game's score in the suite's total.
	 */
	public enum eEzGamesType
	{
		// Suites
		EnglishWordGames ("ewg", 1.0f),
		/**
		 * Every weight is 1.0, so a weighted total equals the plain sum, e.g. scores 3 and 5 give
		 * 8.
		 */
		IndicWordGame ("iwg", 1.0f),

		// Games of the English word game suite
		SpellingBee ("sb", 1.0f),
		IndicToEnglishGame ("ie", 1.0f),
		WordInWordGame ("wiw", 1.0f),
		WordDictionGame ("wd", 1.0f),
		EnglishGrammarGame ("eg", 1.0f);

		/**
		 * Not final, yet only the constructor sets them.
		 */
		private String m_strGameCode;
		private float m_fScoreWeight;

		private eEzGamesType(String strGameCode, float fScoreWeight)
		{
			m_strGameCode = strGameCode;
			m_fScoreWeight = fScoreWeight;
		}

		public String getGameCode()
		{
			return m_strGameCode;
		}

		public float getScoreWeight()
		{
			return m_fScoreWeight;
		}
	}

	/**
	 * Keys of the requests the games send to the score server
	 */
	public enum MarketDeviceInfo
	{
		/**
		 * getTitle gives the request key, e.g. EzChallengeSendScores.
		 */
		EZ_CHALLENGE_SEND_SCORES ("EzChallengeSendScores"),
		EZ_CHALLENGE_REWARD_STATUS_CHECK ("EzChallengeRewardStatusCheck");

		private String m_strTitle;

		private MarketDeviceInfo(String strTitle)
		{
			m_strTitle = strTitle;
		}

		public String getTitle()
		{
			return m_strTitle;
		}
	}
}
