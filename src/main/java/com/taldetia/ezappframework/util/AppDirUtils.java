/*
 * Resolves the app's working directories (logs, content and user databases, temp) from one base
 * path held in the static baseDir. initBaseDir must succeed before any getter that builds on
 * getBaseDir, because those paths are only joined onto baseDir. Log files are named with a date
 * prefix, so deleteEarlierLogs can remove old ones by comparing names against a cutoff date.
 * openIconStream is a separate helper that loads icons from the assets folder or from a file path.
 */
package com.taldetia.ezappframework.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.taldetia.eTutor.common.ezmentorutils.EzMentorLinkConstants;
import com.taldetia.eTutor.common.utils.CommonFileUtils;
import com.taldetia.eTutor.common.utils.CustomFilenameFilter;
import com.taldetia.eTutor.commonmin.utils.DateUtils;
import com.taldetia.eTutor.commonmin.utils.EzAppsCommonConstants.eEzAppCodes;
import com.taldetia.ezandroidlib.apputils.EzAppRelatedUtils;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit.eDebugOptionInClass;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.apache.commons.io.FilenameUtils;

public class AppDirUtils
{
	private static final eDebugOptionInClass debugOption = eDebugOptionInClass.EzAppLibraryFileUtils;
	
	/**
	 * Stays null until initBaseDir creates or finds its directory. A failed later call keeps the
	 * old value.
	 */
	private static String baseDir = null;
	
	public static void deleteOldLogs(String date)
	{
		deleteEarlierLogs(getBaseDir(), date);
	}
	
	public static void deleteEarlierLogs(String baseDir, String date)
	{
		// The logs folder sits under the given base path, not necessarily the stored baseDir.
		File logsDir = new File(baseDir, EzMentorLinkConstants.eXferDataDir.APP_LOGS.getCodeName());
		
		if(logsDir.isDirectory())
		{
			String today = DateUtils.formatCurrentDate("yyyy-MM-dd");
			String asOfDate = today;
			
			// Dates are yyyy-MM-dd strings, so comparing them as text follows calendar order. The
			// cutoff is the earlier of date and today: a null or future date falls back to today.
			if(date != null && date.compareTo(today)<0)
			{
				asOfDate = date;
			}
			
			// Delete earlier files which have name like yyyy-mm-dd_*.*
			CommonFileUtils.deleteFiles(logsDir.getAbsolutePath(), "2018",null, CustomFilenameFilter.eFileSelectionCriteria.eEarlierFiles);
			
			// Uses the chosen cutoff, so files dated before asOfDate are selected for deletion.
			CommonFileUtils.deleteFiles(logsDir.getAbsolutePath(), asOfDate,null, CustomFilenameFilter.eFileSelectionCriteria.eEarlierFiles);
		}
	}
	
	public static String initBaseDir(Context context, boolean usePublicStorage)
	{
		
		File baseDirFile;
		// Public storage uses a folder named after the package at the external storage root.
		// Otherwise the app-specific external files directory is used.
		if(usePublicStorage)
			baseDirFile = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
		else
			baseDirFile = context.getExternalFilesDir(null);

		boolean isDir = baseDirFile.isDirectory();

		if(isDir==false)
			isDir = baseDirFile.mkdirs();
		// Returns the new path on success. If mkdirs fails, it returns whatever baseDir held
		// before, which is null on the first call.
		if(isDir==true)
			baseDir = baseDirFile.getAbsolutePath();
			
		return	baseDir;		
	}

	public static void clearTempDir(Context context)
	{
		// getTempDirPath creates the temp folder first if it is missing, so the reset always has a
		// target.
		EzAppRelatedUtils.resetDirectory(new File(getTempDirPath(context))); 
	}
	
	public static String getContentDbPath(Context context)
	{
		return FilenameUtils.concat(AppDirUtils.getBaseDir(), EzMentorLinkConstants.eXferDataDir.CONTENT_DB_DL.getCodeName());
	}

	public static String getBaseDir(){
		return baseDir;
	}

	public static String getLogsDir(Context context)
	{
		return FilenameUtils.concat(getBaseDir(), EzMentorLinkConstants.eXferDataDir.APP_LOGS.getCodeName());
	}
	
	public static String getLogFilePath(Context context, String fileName)
	{
		// For example, "sync" becomes "<today as yyyy-MM-dd>_sync.log". This prefix is what
		// deleteEarlierLogs later compares against its cutoff.
		fileName = DateUtils.formatCurrentDate("yyyy-MM-dd") + "_" + fileName + ".log";
		String fullPath = getLogsDir(context);
		File logDir = new File(fullPath);
		if(!logDir.exists()){
			logDir.mkdirs();
		}
		return FilenameUtils.concat(fullPath, fileName);
	}
	
	public static String getUserDbPath(Context context)
	{
		return FilenameUtils.concat(AppDirUtils.getBaseDir(), EzMentorLinkConstants.eXferDataDir.USER_DB_UL.getCodeName());
	}
	
	public static String getOtherAppLogsDir(Context context, eEzAppCodes appCode)
	{
		File dataDir = context.getExternalFilesDir(null);	    
		String basePath = dataDir != null ? dataDir.getAbsolutePath() : null;
		String fullPath = null;

		if(basePath!=null){
			// Swaps every occurrence of this app's package name in its own files path for the
			// other app's package name. For example, .../data/com.a/files becomes
			// .../data/com.b/files before the logs folder is appended. Returns null when no
			// external files dir is available.
			basePath = basePath.replace(context.getPackageName(),  appCode.getPackageName());
			fullPath = FilenameUtils.concat(basePath, EzMentorLinkConstants.eXferDataDir.APP_LOGS.getCodeName());
		}
		
		return fullPath;
	}
	
	/**
	 * Returns null for a null name or any open failure, which is logged. Asset names are looked up
	 * under the icons/ folder, and other names are treated as file paths. The caller must close a
	 * non-null stream.
	 */
	public static InputStream openIconStream(Context context, String iconName, boolean fromAssets)
	{
		InputStream in = null;
		try
		{
			if(iconName!=null)
			{
				if(fromAssets)
				{
					iconName = FilenameUtils.concat("icons", iconName);
					AssetManager assetManager = context.getAssets();
					in = assetManager.open(iconName);

				} else
				{
					in = new FileInputStream(iconName);
				}

			}
		}
		catch (Exception exp)
		{

			EzAppLibraryDebugUnit.logError(debugOption, "getInputStreamForIconFile", "Icon file could not be opened: ", exp);
			in = null;

		}

		return in;
	}	
	
	
	private static File getTempDir(Context context)
	{
		String name = FilenameUtils.concat(AppDirUtils.getBaseDir(), "temp");
		File dir=new File(name);
		
		// mkdir creates only the last level, so this relies on the base directory already
		// existing. The result is not checked.
		if(!dir.exists() || !dir.isDirectory())
			dir.mkdir();
		
		return dir;
	}
	
	
	public static String getTempDirPath(Context context)
	{
		return getTempDir(context).getAbsolutePath();
	}

}
