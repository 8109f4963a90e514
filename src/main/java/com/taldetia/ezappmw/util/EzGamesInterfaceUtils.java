/*
 * Defines two serializable score records: EzGameScore holds one game's title, points, number of
 * problems given and number skipped, and EzGameScoreForXfer wraps such a score with the user's
 * IcSyStId and roll number. All fields are public and mutable, so a holder can update a score in
 * place and submit the same object again, as the score tests do between saves.
 */
package com.taldetia.ezappmw.util;

import java.io.Serializable;

/**
 * Score records the games hand to each other, keep in the user database and send to the companion
 * app.
 */
public class EzGamesInterfaceUtils
{
	/** The score of one game: its eEzGamesType name, points, problems given and problems skipped */
	public static class EzGameScore implements Serializable
	{
		/**
		 * Declared explicitly so the serialized form does not depend on a computed default, and a
		 * score written by one build can be read by another while the fields stay the same.
		 */
		private static final long serialVersionUID = 1L;

		public String m_strGameTitle;
		public int    m_nGameScore;
		public int    m_nTotalNumProblems;
		public int    m_nNumSkipped;

		public EzGameScore(String strGameTitle, int nGameScore, int nTotalNumProblems, int nNumSkipped)
		{
			m_strGameTitle      = strGameTitle;
			m_nGameScore        = nGameScore;
			m_nTotalNumProblems = nTotalNumProblems;
			m_nNumSkipped       = nNumSkipped;
		}
	}

	/** A score with the user it belongs to (IcSyStId and roll number), as it is broadcast */
	public static class EzGameScoreForXfer implements Serializable
	{
		private static final long serialVersionUID = 1L;

		public int         m_nIcSyStId;
		public int         m_nRollNumber;
		public EzGameScore m_gameScore;

		public EzGameScoreForXfer(int nIcSyStId, int nRollNumber, EzGameScore gameScore)
		{
			m_nIcSyStId   = nIcSyStId;
			m_nRollNumber = nRollNumber;
			m_gameScore   = gameScore;
		}
	}
}
