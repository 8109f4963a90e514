/*
 * Gates the framework's debug logging class by class. Each caller passes its eDebugOptionInClass
 * constant. The constant's name becomes the tag given to DebugLogger.logMessage, and its flag,
 * optionally ORed with a force argument, becomes the last argument of that call. logDebug, logInfo
 * and the boolean logError all lead into the four-argument logMessage, and the exception-taking
 * logError leads into logException. That leaves one write path for messages and one for
 * exceptions.
 */
package com.taldetia.ezappframework.util;

import com.taldetia.ezandroidlib.utils.DebugLogger;

// Class to control the debug output of the app framework's classes
public class EzAppLibraryDebugUnit {

	// Each constant gates the debug output of the classes that use it
	public enum eDebugOptionInClass {
		BuilderForAlertDialog(false),
		BuilderForAlertDialogWithListView(false),
		CustomArrayAdaptor(false),
		CustomListView(false),
		CustomPopupAlert(false),
		CustomPopupWindow(false),
		CustomTitleBar(false),
		EzAppLibraryFileUtils(false),
		EzAppLibraryStringUtils(false),
		EzAppProfileActivity(false),
		EzAppTTSWrapper(false),
		EzAppsBaseActivity(false),
		EzAppsBaseApplication(false),
		EzAppsListActivity(false),
		EzCommonBaseApplication(false),
		EzDeviceManager(false),
		EzSpannedTextView(false),
		EzTabConfigMgmtUtils(false),
		EzUpdateUtils(false),
		GenericListItem(false),
		MessageHelper(false),
		MultiImageButton(false),
		PathOnChart(false),
		ReportChartView(false),
		SingleLetterEditText(false),
		SpinnerHelper(false),
		TwoFieldInputPrompter(false),
		VerticalTextView(false);

		/**
		 * Set only by the constructor and never changed. Turning a class's output on therefore
		 * means passing true to its constant above; every constant is false here.
		 */
		private boolean m_bEnableLog;

		private eDebugOptionInClass(boolean bEnableLog) {
			this.m_bEnableLog = bEnableLog;
		}

		public boolean isLogEnabled() {
			return (m_bEnableLog);
		}
	}

	/**
	 * Same as the three-argument logMessage: no forcing, so output follows the class flag alone.
	 */
	public static void logDebug(eDebugOptionInClass enDebugOption, String strMethodName, String strTextToPrint) {
		logMessage(enDebugOption, strMethodName, strTextToPrint, false);
	}

	public static void logMessage(eDebugOptionInClass enDebugOption, String strMethodName, String strTextToPrint) {
		logMessage(enDebugOption, strMethodName, strTextToPrint, false);
	}

	// bForce prints the message even when the class flag is off
	public static void logMessage(eDebugOptionInClass enDebugOption, String strMethodName, String strTextToPrint, boolean bForce) {
		// Example: for CustomListView(false), bForce true makes the last argument true, while
		// bForce false leaves it false.
		DebugLogger.logMessage(enDebugOption.name(), strMethodName, strTextToPrint, null, enDebugOption.isLogEnabled() || bForce);
	}

	public static void logInfo(eDebugOptionInClass enDebugOption, String strMethodName, String strTextToPrint, boolean bForce) {
		logMessage(enDebugOption, strMethodName, strTextToPrint, bForce);
	}

	public static void logError(eDebugOptionInClass enDebugOption, String strMethodName, String strTextToPrint, boolean bForce) {
		logMessage(enDebugOption, strMethodName, strTextToPrint, bForce);
	}

	public static void logError(eDebugOptionInClass enDebugOption, String strMethodName, String strTextToPrint, Exception exception) {
		logException(enDebugOption, strMethodName, strTextToPrint, exception);
	}

	public static void logException(eDebugOptionInClass enDebugOption, String strMethodName, String strTextToPrint, Exception exception) {
		// There is no force argument, so exception output always follows the class flag.
		DebugLogger.logMessage(enDebugOption.name(), strMethodName, strTextToPrint, exception, enDebugOption.isLogEnabled());
	}
}
