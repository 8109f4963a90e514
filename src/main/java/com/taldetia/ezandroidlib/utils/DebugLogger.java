/*
 * Forwards each entry unchanged to the shared writer, with the caller's bLogEnabled passed as its
 * first argument, so every caller decides per message whether it is enabled.
 */
package com.taldetia.ezandroidlib.utils;

import com.taldetia.eTutor.common.utils.eTutorCommonDebugUnit;

/*
 *  Common sink of the debug units: hands each entry to eTutorCommonDebugUnit, which writes it to
 *  the log file set through LogFileUtils, or to the console when none is set
 */
public class DebugLogger {

	public static void logMessage(String strOption, String strMethodName, String strMessage,
			Exception exception, boolean bLogEnabled) {
		eTutorCommonDebugUnit.writeLog(bLogEnabled, strOption, strMethodName, strMessage, exception);
	}
}
