/*
 * Gates the middleware's debug logging class by class. The constant's name becomes the tag given
 * to DebugLogger.logMessage, and its flag, ORed with bForce where given, is passed as the last
 * argument. Exceptions take the same call, with the exception in place of null.
 */
package com.taldetia.ezappmw.util;

import com.taldetia.ezandroidlib.utils.DebugLogger;

// Class to control the debug output of the middleware's classes
public class EzAppMwDebugUnit
{
	// Each constant gates the debug output of the class it is named after
	public enum eDebugOptionInClass
	{
		DatabaseHelperBase(false),
		DbTableCommonUtils(false),
		OtaDataXferHelper(false),
		UserDatabase(false);

		/**
		 * Set only through the constructor; all four constants are false, so enabling a class
		 * means changing its argument above.
		 */
		private boolean m_bEnableLog;

		private eDebugOptionInClass(boolean bEnableLog)
		{
			this.m_bEnableLog = bEnableLog;
		}

		public boolean isLogEnabled()
		{
			return (m_bEnableLog);
		}
	}

	// Message, written when the class flag is on
	public static void logMessage(eDebugOptionInClass enDebugOption, String strMethodName, String strTextToPrint)
	{
		DebugLogger.logMessage(enDebugOption.name(), strMethodName, strTextToPrint, null, enDebugOption.isLogEnabled());
	}

	// Exception
	public static void logException(eDebugOptionInClass enDebugOption, String strMethodName, String strTextToPrint, Exception exception)
	{
		DebugLogger.logMessage(enDebugOption.name(), strMethodName, strTextToPrint, exception, enDebugOption.isLogEnabled());
	}

	// Message, also written when bForce is set
	public static void logMessage(eDebugOptionInClass enDebugOption, String strMethodName, String strTextToPrint, boolean bForce)
	{
		DebugLogger.logMessage(enDebugOption.name(), strMethodName, strTextToPrint, null, enDebugOption.isLogEnabled() || bForce);
	}
}
