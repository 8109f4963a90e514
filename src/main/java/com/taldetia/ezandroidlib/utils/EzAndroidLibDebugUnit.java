/*
 * Routes this library's debug output through DebugLogger, using the option constant's name as the
 * label and its flag as the enable switch. The flags are fixed in the enum, so turning a class's
 * output on means editing its constant.
 */
package com.taldetia.ezandroidlib.utils;

// Class to control the debug output of this library's classes
public class EzAndroidLibDebugUnit {

	// Each constant gates the debug output of the class it is named after
	public enum eDebugOptionInClass {
		/**
		 * Off, so exceptions from this class are passed on with logging disabled; errors still
		 * print when forced.
		 */
		EzAppRelatedUtils(false);

		private boolean m_bEnableLog;

		private eDebugOptionInClass(boolean bEnableLog) {
			this.m_bEnableLog = bEnableLog;
		}

		public boolean isLogEnabled() {
			return (m_bEnableLog);
		}
	}

	public static void logException(eDebugOptionInClass enDebugOption, String strMethodName, String strTextToPrint, Exception exception) {
		DebugLogger.logMessage(enDebugOption.name(), strMethodName, strTextToPrint, exception, enDebugOption.isLogEnabled());
	}

	// bForce prints the message even when the class flag is off
	public static void logError(eDebugOptionInClass enDebugOption, String strMethodName, String strTextToPrint, boolean bForce) {
		DebugLogger.logMessage(enDebugOption.name(), strMethodName, strTextToPrint, null, enDebugOption.isLogEnabled() || bForce);
	}
}
