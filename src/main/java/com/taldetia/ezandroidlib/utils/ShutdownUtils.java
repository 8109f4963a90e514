/*
 * Closes the log stream registered by LogFileUtils, using the same key that setLogFile stored it
 * under.
 */
package com.taldetia.ezandroidlib.utils;

import com.taldetia.eTutor.common.utils.eTutorCommonDebugUnit;

/*
 *  Work to do when the device shuts down
 */
public class ShutdownUtils {

	// Flushes and closes the log file, so the last entries are kept
	public static void onShutdown() {
		eTutorCommonDebugUnit.closeLogFile(LogFileUtils.ANDROID_LOGS_KEY);
	}
}
