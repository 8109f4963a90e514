/*
 * Builds the text shown while data transfers are in progress. getUplinkSummary returns three lines
 * of labels. getProgressText returns three matching lines of values for the current transfer phase
 * taken from EzDeviceContext, and getStatusText returns a single line. Counters are shown 1-based
 * as "current / total". Package and fragment counts are joined by " -- ", and "xx" appears when no
 * FTP helper exists. A null phase, or one the switch doesn't list, gives an empty string.
 */
package com.taldetia.ezappframework.util;

import android.content.Context;

import com.taldetia.eTutor.common.ezmentorutils.EzMentorLinkConstants.eXferDataTypes;
import com.taldetia.eTutor.common.utils.EzDeviceContext;
import com.taldetia.eTutor.common.utils.EzFtpHelper;
import com.taldetia.ezappframework.StringResourceIds;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit.eDebugOptionInClass;

public class UpdateProgressText {
	static final eDebugOptionInClass debugOption = eDebugOptionInClass.EzUpdateUtils;

public UpdateProgressText() {
}

public static String getUplinkSummary(Context context)
{
	// Three labels, one per line, so that each line of getProgressText lines up under one of them.
	return context.getText(StringResourceIds.updateProgressReportsUplinkStrId) + "\n" +
				context.getText(StringResourceIds.updateProgressLogsUplinkStrId) + "\n" +
				context.getText(StringResourceIds.updateProgressContentDownlinkStrId);
}

public static String getProgressText(Context context, EzDeviceContext ezContext)
{
	StringBuilder progressText = new StringBuilder();
	
	String strNotStarted = String.valueOf(context.getText(StringResourceIds.updateProgressNotStartedStrId));
	String strTransferred = String.valueOf(context.getText(StringResourceIds.updateProgressTransferredStrId));
	
	// Each case fills the three lines in order. Earlier lines show transferred, and later lines
	// show not started.
	eXferDataTypes dataType = ezContext.getXferDataType();

	if(dataType!= null)
	{
		switch (dataType)
		{
			
		case IntroInfo:
			progressText.append(strNotStarted + "\n" + strNotStarted + "\n" + strNotStarted);
			break;

		case ProgressReport:
			// The int addition runs before string concatenation, so an index of 2 with 4 packages
			// gives "3 / 4".
			progressText.append(ezContext.getCurIndexOfPkgInDataType() + 1 + " / " + ezContext.getTotalNumPkgsInDataType());
			progressText.append("\n" + strNotStarted + "\n" + strNotStarted);
			break;
			
		case UserInfoListDownlink:
		case UserInfoListUplink:
			progressText.append(strTransferred + "\n" + strTransferred + "\n" + strNotStarted);
			break;

		case FilesUplink:
			// Line two shows the package counter and then the fragment counter, for example "1 / 3
			// -- 5 / 10", and line three stays not started.
			progressText.append(strTransferred +  "\n" +
					(ezContext.getCurIndexOfPkgInDataType() + 1 + " / " + ezContext.getTotalNumPkgsInDataType()) +  " -- ");	
			EzFtpHelper ftpHelper = ezContext.getEzFtpHelper();
			progressText.append( (ezContext.getCurIndexOfFragsInPkg() + 1) +  " / " +
					(ftpHelper == null? "xx" : ftpHelper.getNumFragments()) +  "\n");
			progressText.append(strNotStarted);
			break;

		case FilesDownlink:
		case Apk:
			progressText.append(strTransferred + "\n" + strTransferred + "\n");
			progressText.append(getFragmentCounter(ezContext));
			break;
			
		case RemoteCommand:
			progressText.append(strTransferred + "\n" + strTransferred + "\n" + strTransferred);
			break;
		}
	}
	
	return progressText.toString();
}

public static String getStatusText(Context context, EzDeviceContext ezContext)
{
	StringBuilder statusText = new StringBuilder();
	
	String strTransferred = String.valueOf(context.getText(StringResourceIds.updateProgressTransferredStrId));
	
	eXferDataTypes dataType = ezContext.getXferDataType();

	if(dataType!= null)
	{
		switch (dataType)
		{
			
		// These phases report not started. The user-info phases are not listed, so they give an
		// empty status.
		case IntroInfo:
		case ProgressReport:
		case FilesUplink:
			statusText.append(String.valueOf(context.getText(StringResourceIds.updateProgressNotStartedStrId)));
			break;

		case FilesDownlink:
		case Apk:
			statusText.append(getFragmentCounter(ezContext));
			break;

		case RemoteCommand:
			statusText.append(strTransferred);
			break;
		}
	}

	
	return statusText.toString();
}

private static String getFragmentCounter(EzDeviceContext ezContext)
{
	StringBuilder sb = new StringBuilder();
	EzFtpHelper ftpHelper;

	// With package index 0 of 3 and fragment index 4 of 10, this gives "1 / 3 -- 5 / 10".
	sb.append(ezContext.getCurIndexOfPkgInDataType() + 1 + " / " + ezContext.getTotalNumPkgsInDataType());
	sb.append(" -- ");
	
	ftpHelper = ezContext.getEzFtpHelper();
	
	sb.append( (ezContext.getCurIndexOfFragsInPkg() + 1) +  " / " + (ftpHelper == null? "xx" : ftpHelper.getNumFragments()));
	
	return sb.toString();
}
}
