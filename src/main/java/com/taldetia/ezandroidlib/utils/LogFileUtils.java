/*
 * Points the shared log writer at one file: the flags are set first, then the file is registered
 * under a fixed key that ShutdownUtils later uses to close it.
 */
package com.taldetia.ezandroidlib.utils;

import com.taldetia.eTutor.common.utils.eTutorCommonDebugUnit;

import java.io.File;

/*
 *  Sends the log of every thread of the app to one file
 */
public class LogFileUtils {
	// eTutorCommonDebugUnit writes all threads to the stream kept under this key
	static final String ANDROID_LOGS_KEY = "AndroidLogsThreadId";

	public static void setLogFile(String strLogFilePath, boolean bForceLogs, boolean bSuppressLogs) {
		eTutorCommonDebugUnit.setLogFlags(bForceLogs, bSuppressLogs);
		eTutorCommonDebugUnit.setLogFile(ANDROID_LOGS_KEY, new File(strLogFilePath), false, null);
	}
}
