package com.taldetia.ezandroidlib.apputils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.taldetia.ezandroidlib.utils.EzAndroidLibDebugUnit;

import java.io.File;

import org.apache.commons.io.FileUtils;

/*
 *  Application related utility functions
 */
public class EzAppRelatedUtils {
	// Debug Related Variables
	private static final EzAndroidLibDebugUnit.eDebugOptionInClass debugOption = EzAndroidLibDebugUnit.eDebugOptionInClass.EzAppRelatedUtils;

	// Base Folder of the application
	private static String basePath = null;
	
	/**
	 * Available options for APK Expansion File Types
	 */
	public enum eAndroidApkExpansionFileTypes {
		main,
		patch
	};
	
	/**
	 * List of different Activity Codes
	 */
	public enum eEzActivityCodes {
		addDeviceAdmin("com.android.settings.DeviceAdminAdd");
		
		// Member Functions & Variables
		private String m_strActivityClassName;
		
		private eEzActivityCodes(String strActivityClassName) {
			m_strActivityClassName = strActivityClassName;
		}
		
		public String getClassName() {
			return m_strActivityClassName;
		}
	}; 

	/*
	 * Update types, each with its indication file name
	 */
	public enum eEzAppUpdateTypes {
		OverTheAir   ("Ota", "update_u0.txt"),
		Manual	     ("Manual", "update_u1.txt"),
		Local	     ("Local", "update_u2.txt"),
		GooglePlay   ("GooglePlay", "update_u3_txt");
		
		private String m_strUpdateType;
		// Indication File name of the update type
		private String m_strIndicationFilename;
		
		private eEzAppUpdateTypes(String updateType, String indicationFilename){		
			m_strUpdateType = updateType;
			m_strIndicationFilename = indicationFilename;
		}
		
		public String getIndicationFilename(){
			return m_strIndicationFilename;
		}
		
		public String getUpdateType(){
			return m_strUpdateType;
		}
	}; 


	/**
	 * Clears an existing directory by renaming and deleting it, then creates
	 * the directory again
	 * 
	 * @param fileInSdCard
	 */
	public static void resetDirectory(File fileInSdCard) {
		// Renaming first frees the original path at once, so mkdir can recreate it even while the
		// old contents are still being deleted. The timestamp suffix keeps the renamed folder from
		// clashing with leftovers of an earlier reset.
		if (fileInSdCard.isDirectory() && fileInSdCard.listFiles() != null) {
			File newDirname = new File(fileInSdCard.getAbsolutePath() + "_"
					+ System.currentTimeMillis());
			// If the rename fails, the old contents stay in place and mkdir below leaves the
			// existing directory as it is.
			if (fileInSdCard.renameTo(newDirname)) {
				FileUtils.deleteQuietly(newDirname);
			}
		}

		// mkdir reports failure only through its return value. If a plain file occupies the path,
		// no directory is created and nothing is thrown.
		fileInSdCard.mkdir();
	}

	public static String getVersionName(Context context)
			throws PackageManager.NameNotFoundException {
		return getPackageVersionName(context, null, null);
	}

	/**
	 * Version name of an archive file if given, else of the installed package
	 * (this application's package when packageName is null)
	 * 
	 * @param packageFileName
	 * @param packageName
	 * @return
	 * @throws NameNotFoundException
	 */
	@SuppressWarnings("deprecation")
	public static String getPackageVersionName(Context context,
			String packageFileName, String packageName)
			throws PackageManager.NameNotFoundException {
		PackageManager pm = context.getPackageManager();
		// An archive path takes precedence over packageName. getPackageArchiveInfo returns null
		// for a file it cannot parse, so the next line would then throw NullPointerException
		// rather than NameNotFoundException.
		PackageInfo pi = packageFileName == null ? pm.getPackageInfo(
				packageName == null ? context.getPackageName() : packageName,
				0) : pm.getPackageArchiveInfo(packageFileName, 0);

		return pi.versionName;
	}

	/**
	 * Helper Function which verifies the control directory and returns the
	 * <fileName> inside it
	 * 
	 * @return
	 */
	public static File getControlFile(String fileName) {
		File ezAppCtrlDir = getControlDir();

		// A plain file sitting at the control path is removed so the directory can take its place.
		// mkdirs also creates a missing basePath.
		if (!ezAppCtrlDir.isDirectory()) {
			// If the directory is not present, delete if it was a file
			ezAppCtrlDir.delete();
			// Create a directory now
			ezAppCtrlDir.mkdirs();
		}

		return new File(ezAppCtrlDir, fileName);
	}

	public static File getControlDir() {
		// basePath is null until setBasePath is called. File(null, child) then resolves "_ctrl" as
		// a relative path.
		return new File(basePath, "_ctrl");
	}

	public static void openPlayStorePage(Activity context,
			String strPackageName) {
		context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri
				.parse("https://play.google.com/store/apps/details?id="
						+ strPackageName)));
	}

	private static boolean hasControlFile(String fileName) {
		return getControlFile(fileName).isFile();
	}

	public static boolean isSkipS1Set() {
		return hasControlFile("_skip_s1.txt");
	}

	// Lock task mode is left off while this control file is present
	public static boolean isLockTaskDisabled() {
		return hasControlFile("_lock_task_off.txt");
	}

	/**
	 * Closes every activity of the app's task (the app of strPackageName)
	 * 
	 * @param activity
	 * @param strPackageName
	 */
	public static void exitApp(Activity activity, String strPackageName) {
		activity.finishAffinity();
	}

	/**
	 * Puts the screen brightness in manual mode (bManualBrightness) or back in automatic mode, so
	 * the brightness the app writes takes effect
	 * 
	 * @param context
	 * @param bManualBrightness
	 */
	public static void setSystemSettings(Context context, boolean bManualBrightness) {
		try {
			Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
					bManualBrightness ? Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
							: Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		} catch (Exception e) {
			EzAndroidLibDebugUnit.logException(debugOption, "setSystemSettings", e.getMessage(), e);
		}
	}

	@SuppressWarnings("deprecation")
	public static boolean isInLockTaskMode(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		boolean isInLockTaskMode = false;
		// Only API 22 uses the boolean query and only API 23+ uses the state query. Every other
		// level, including 20 and 21, reports false.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
			// Lock Task Mode is not queried on Android 4.4
			isInLockTaskMode = false;
		} else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
			isInLockTaskMode = activityManager.isInLockTaskMode();
		} else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			// A screen-pinned task counts as lock task mode here, just like a locked one.
			if (activityManager.getLockTaskModeState() == ActivityManager.LOCK_TASK_MODE_LOCKED
					|| activityManager.getLockTaskModeState() == ActivityManager.LOCK_TASK_MODE_PINNED) {
				isInLockTaskMode = true;
			}
		}

		return isInLockTaskMode;
	}

	/**
	 * 
	 * @param bSet
	 */
	public static void setAndroidSetIndication(boolean bSet) {
		setIndicationFile("_andset_b1.txt", bSet);
	}

	/**
	 * 
	 * @param path
	 */
	public static void setBasePath(String path) {
		basePath = path;
	}

	/**
	 * The flag is the presence of the file itself. Creating it when it exists or deleting it when
	 * it is absent changes nothing, and I/O errors are logged, not thrown.
	 */
	private static void setIndicationFile(String fileName, boolean bSet) {
		try {
			File f = getControlFile(fileName);
			if (bSet) {
				f.createNewFile();
			} else {
				f.delete();
			}
		} catch (Exception e) {
			EzAndroidLibDebugUnit.logException(debugOption, "setEzAppControlIndication", e.getMessage(), e);
		}
	}

	/**
	 * 
	 * @param skipS1On
	 */
	public static void setSkipS1(boolean skipS1On) {
		setIndicationFile("_skip_s1.txt", skipS1On);
	}

	/**
	 * Starts the EzWatchService start activity
	 * 
	 * @param startService
	 * @return
	 */
	public static boolean startAppInForeground(Context context,
			boolean startService) {
		boolean success = true;
		try {
			Intent intent = new Intent(
					"com.taldetia.ezwatchservice.EzWatchServiceStartActivity");
			intent.putExtra("START_SERVICE", startService);
			// NEW_TASK is required when the context is not an Activity. It is OR-ed in so that
			// existing flags are kept.
			intent.setFlags(intent.getFlags()
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			EzAndroidLibDebugUnit.logError(debugOption, "startEzAppInForeground", e.getMessage(), true);
			success = false;
		}

		return success;
	}

	public static void startActivityByAction(Context context, String strAction) {
		// On 4.4 the Android-settings indication file is written before the launch, so it already
		// exists when the launched screen opens.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
			// Enable Android Indication for 4.4
			setAndroidSetIndication(true);
		}
		Intent intent = new Intent(strAction);

		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
			// setFlags replaces all flags. NO_HISTORY keeps the launched screen out of the back
			// stack on 4.4 only.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}

		context.startActivity(intent);
	}

}
