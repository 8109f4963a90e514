/*
 * Base application for the games: it holds the current user, the game initiator, the scores and
 * the locale, and it owns the games database helper. A startup task runs off the UI thread and
 * sends its outcome to a Handler as a numeric code. The task first records an app update, which
 * recreates the content database when the version has grown. It then opens the database helper
 * and, in premium mode, tidies the user records. Premium means the game was started directly by
 * the user rather than by EzApp, and many steps depend on it. Subclasses override the protected
 * hooks to supply database names, the launch intent, the request code and resources.
 */
package com.taldetia.ezgamesframework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;

import com.taldetia.eTutor.common.database.dbutils.DeviceDbTableConstants;
import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants;
import com.taldetia.eTutor.common.utils.ContentFileManagerUtils;
import com.taldetia.eTutor.commonmin.utils.DateUtils;
import com.taldetia.ezandroidlib.apputils.EzAppRelatedUtils.eEzAppUpdateTypes;
import com.taldetia.ezappframework.BaseEzApplication;
import com.taldetia.ezappframework.device.ScreenDimens;
import com.taldetia.ezappframework.util.AppDirUtils;
import com.taldetia.ezappmw.database.dbutils.UserDatabase;
import com.taldetia.ezappmw.database.dbutils.UserInfo;
import com.taldetia.ezappmw.util.EzGamesInterfaceUtils.EzGameScore;
import com.taldetia.ezgamesframework.gamedb.GamesDatabaseHelper;
import com.taldetia.ezgamesframework.utils.EzGamesFrameworkDebugUnit;
import com.taldetia.ezgamesframework.utils.EzGamesFrameworkDebugUnit.eDebugOptionInClass;
import com.taldetia.ezgamesframework.utils.EzGamesUserActionLogs;
import com.taldetia.weblib.ezMentorLinkProtocol.EzMentorLinkPackageClasses.UserInfoForXfer;

import org.apache.commons.lang3.math.NumberUtils;

import java.io.File;
import java.util.ArrayList;

public abstract class EzGamesBaseApplication extends BaseEzApplication
{
	// ==================== Constants & Variables ====================
	private static final eDebugOptionInClass debugOption = eDebugOptionInClass.EzGamesBaseApplication;
	/**
	 * EzApp and DirectUser drive isLaunchedByEzApp and isPremium; null or None makes both false.
	 */
	public enum eGameInitiator {EzApp, DirectUser, None};
	
	// The user details
	private UserInfo userInfo = null;
	
	// Database helper
	protected GamesDatabaseHelper dbHelper = null;
	
	// Game initiator - EzApp or user
	protected eGameInitiator gameInitiator = null;
	
	// Game scores
	protected ArrayList<EzGameScore> gameScores = null;

	// Locale (language) to be applied on the games
	protected String locale = null;
	
	// If this is true, the number of skipped questions will not be shown
	protected boolean avoidNumSkippedDisplay = false;

	
	// ==================== Getter, Setter Methods ====================
	
	public void initFramework(Context context)
	{
		// Initialize screen dimensions
		ScreenDimens.initDimensions(context);
	}

	public void setUserInfo(UserInfo userInfo)
	{
		this.userInfo = userInfo;
	}
	
	@Override
	public UserInfo getCurrentUser()
	{
		return userInfo;
	}
	
	protected void setGameScores(ArrayList<EzGameScore> gameScores)
	{
		this.gameScores = gameScores;
	}

	/**
	 * Background startup work that always sends exactly one result code to the handler from its
	 * finally block: 2002 on success, 2001 when initDbHelper returns false, and the initial 2003
	 * when an exception escapes.
	 */
	class StartupTask extends AsyncTask<Void, Void, Void>
	{
		Handler handler;
		
		StartupTask(Handler handler)
		{
			this.handler = handler;
		}

		@Override
		public Void doInBackground(Void... params)
		{
			int nResultMessage = 2003;
			
			try
			{	
				// Record the recent update, if any
				recordRecentUpdate();
				
				// If required, request a sync, then proceed
				if(isPremium() && shouldSyncOnStart())
				{
					// Only when premium and a subclass opts in through shouldSyncOnStart; code
					// 2013 is passed with a zero delay.
					sendDelayedMessage(2013, 0L);
				}
				
				// Must come after recordRecentUpdate, which builds its own helper and releases it
				// in its finally block; initDbHelper then creates the helper used for the rest of
				// startup.
				if(initDbHelper())
				{
					// Get Device model
					String strDeviceModel = getDeviceModel();
					
					EzGamesUserActionLogs.logUserAction(EzGamesUserActionLogs.eUserActionType.App,
														EzGamesUserActionLogs.eUserActionState.Start, 
														new String[] {strDeviceModel, getAppVersion(), String.valueOf(getBatteryLevel())});
					
					EzGamesFrameworkDebugUnit.logMessageForced(debugOption,
									 "doInBackground",
									 getDeviceInfo(),
									 true);
					
					if(isPremium())
					{
						// If there are more than 1 user records in database, delete all but the first one
						ArrayList<UserInfo> userVector = dbHelper.getUserList(-1, null, true, EzPrismDbTableConstants.UserAccountDetailsItems.DATE_TIME.getTitle());
						// Index 0 is kept and every later entry is removed, so three records leave
						// only the first.
						if(userVector.size() > 1) {
							for (int nCount = 1; nCount < userVector.size(); nCount++) {
								dbHelper.removeUser(userVector.get(nCount).getUserId(), 
										false);
							}
						}
						// If there is no user, make one dummy user and proceed
						UserInfo theCurUserInfo = dbHelper.getCurrentUserInfo(-1, -1);
						if(theCurUserInfo == null)
						{
							// Placeholder user named "Student #1" built with 9999; it is only set
							// as the current user and is not saved here.
							theCurUserInfo = new UserInfo(null,
														  9999,
														  1, 
														  "Student #1",
														  null, 
														  null, 
														  null, 
														  null, 
														  true,
														  null,
														  null,
														  null, 
														  null,
														  null,
														  null,
														  null,
														  null,
														  null, 
														  -1);
						}
						else
						{
							// Check any details related to user... in this type, correct IcSyStId by replacing the last digit with '8' if it is '9' or '0'
							String strIcSyStId = String.valueOf(theCurUserInfo.getIcSyStId());
							// Looks at the last decimal digit, so 1239 and 1230 both become 1238
							// at the next step, while 1235 is left alone.
							if(Integer.valueOf(strIcSyStId.substring(strIcSyStId.length()-1)) == 9
								|| Integer.valueOf(strIcSyStId.substring(strIcSyStId.length()-1)) == 0)
							{
								theCurUserInfo.setIcSyStId(Integer.valueOf(strIcSyStId.substring(0, strIcSyStId.length()-1)+"8"));
								// The user record is saved with the corrected id, and then
								// updateIcSyStId maps the old id to the new one.
								dbHelper.saveUserInfo(theCurUserInfo);
								dbHelper.updateIcSyStId(Integer.valueOf(strIcSyStId), 
														1, 
														theCurUserInfo.getIcSyStId(), 
														1);
							}
						}
						// No matter if user is dummy, set this as the current user
						setUserInfo(theCurUserInfo);
					}
					
					// Set the standard code of the current user
					final int nIcSyStId = getUserIcSyStId();
					// Skipped for a zero or negative id and for 9999, the placeholder value.
					if(nIcSyStId > 0 && nIcSyStId != 9999)
						dbHelper.setUserStdCode(ContentFileManagerUtils.formatTopicName(nIcSyStId));
					
					// The process is successful
					nResultMessage = 2002;
				}
				else
				{
					nResultMessage = 2001;
				}
			}
			catch (Exception ex)
			{
				// Log this exception into log file...
				final String strMethodName = "doInBackground";
				EzGamesFrameworkDebugUnit.logException(debugOption,
							 strMethodName,
							 ex.getMessage(),
							 ex);
			}
			finally
			{
				// Sent from finally, so the waiting activity always receives a result, even after
				// an exception.
				handler.sendEmptyMessage(nResultMessage);
			}
			
			return (null);
		}
		
	}
	
	public void startStartupTask(Handler handler)
	{
		new StartupTask(handler).execute();
	}
	
	protected boolean shouldSyncOnStart()
	{
		return false;
	}

	@Override
	public UserDatabase getDatabase()
	{
		return dbHelper;
	}
	
	@Override
	public int getUserRollNumber()
	{
		return(userInfo.getRollNumber());
	}
	
	@Override
	public UserInfo updateUserInfo(UserInfo newUserInfo)
	{
		// Starts as the given user; it becomes null when the save fails or anything throws.
		UserInfo theReturnUserInfo = newUserInfo;
		UserDatabase userDatabase = getDatabase();
		
		 try
		 {
			// See if App is having any user info
			UserInfoForXfer xferInfo = userDatabase.getCurrentUserInfo(-1, -1);
			// No stored user yet: if the database already holds this user's info, updateIcSyStId
			// moves it from 9999 to the new user's IcSyStId and roll number. In both cases the new
			// user is still returned and set as current.
			if(xferInfo == null)
			{
				// No user info - App is yet to be paired
				if(userDatabase.hasUserInfo(newUserInfo))
				{
					userDatabase.updateIcSyStId(9999, 0, newUserInfo.getIcSyStId(), newUserInfo.getRollNumber());
				}
			} 
			else 
			{
				// User info exists... copy the userId
				newUserInfo.setUserId(xferInfo.getUserId());
				// Now save
				if(!userDatabase.saveUserInfo(newUserInfo))
					theReturnUserInfo = null;
			}
		} 
		catch (Exception ex) 
		{
			theReturnUserInfo = null;
			EzGamesFrameworkDebugUnit.logException(debugOption,
						 "saveUserInfo",
						 ex.getMessage(),
						 ex);
		} 
		finally 
		{
			// Everything is fine, now set it
			if(theReturnUserInfo != null)
				setUserInfo(theReturnUserInfo);
		}
		
		return (theReturnUserInfo);
	}

	@Override
	public int getUserIcSyStId()
	{
		return(userInfo.getIcSyStId()); // Returns the IcSyStId of the user
	}

	@Override
	public String getUserName()
	{
		return(userInfo.getUserName());
	}
	
	@Override
	public boolean isPremium()
	{
		// Premium means the initiator is DirectUser; a null initiator counts as not premium.
		return (gameInitiator != null ? gameInitiator.equals(eGameInitiator.DirectUser) : false);
	}
	
	@Override
	public boolean isTestMode()
	{
		return(isPremium());
	}

	@SuppressWarnings("static-access")
	@Override
	public void onCreate()
	{
		super.onCreate();

		try
		{
			// Set the Tunga font
			Typeface theTunga = Typeface.createFromAsset(getAssets(), "fonts/tunga.ttf");
			setTypeface(theTunga);
		}
		catch(Exception ex)
		{
			EzGamesFrameworkDebugUnit.logException(debugOption,
						 "onCreate",
						 ex.getMessage(),
						 ex);
		}
	}

	public boolean isAvoidNumSkippedDisplay()
	{
		return avoidNumSkippedDisplay;
	}

	public void setAvoidNumSkippedDisplay(boolean avoidNumSkippedDisplay)
	{
		this.avoidNumSkippedDisplay = avoidNumSkippedDisplay;
	}

	@Override
	public void onLowMemory()
	{
		final String strMethodName = "onLowMemory";
		
		EzGamesFrameworkDebugUnit.logMessage(debugOption,
				   strMethodName,
				   "Low memory situation encountered");
		super.onLowMemory();
	}
	
	public boolean isLaunchedByEzApp()
	{
		return (gameInitiator != null ? gameInitiator.equals(eGameInitiator.EzApp) : false);
	}
	
	public void recordUserAction(String strDateTime, String strUserActionType, String strUserActionState, String strUserActionInfo)
	{
		final String strMethodName = "recordUserAction";
		
		try
		{
			if(dbHelper != null)
				dbHelper.logUserAction(strDateTime, strUserActionType, strUserActionState, strUserActionInfo);
		}
		catch (Exception ex)
		{
			EzGamesFrameworkDebugUnit.logException(debugOption,
						 strMethodName,
						 ex.getMessage(),
						 ex);
		}
		
	}
	
	/**
	 * Synchronized, so two callers cannot close the same helper twice; afterwards the field is
	 * null until initDbHelper runs again.
	 */
	public synchronized void releaseDbHelper()
	{
		if(dbHelper != null)
		{
			dbHelper.closeDatabase();
			dbHelper = null;
		}
	}

	public GamesDatabaseHelper getDbHelper()
	{
		return dbHelper;
	}
	
	@Override
	public String getImportDir()
	{
		return AppDirUtils.getTempDirPath(this);
	}
	
	protected void setEzGameType(String ezGameType) 
	{
		
	}

	protected void setOperands(String[] operands)
	{
		
	}

	protected void setEvaluateUserInputs(boolean evaluateUserInputs)
	{
		
	}

	protected void setGameInitiator(eGameInitiator gameInitiator)
	{
		this.gameInitiator = gameInitiator;
	}

	public boolean initDbHelper()
	{
		// Always returns true, so the 2001 branch of the startup task is reached only if a
		// subclass overrides this method.
		dbHelper = new GamesDatabaseHelper(this, getDbName(), getUserDbNamePrefix());
		
		// Load Device id
		loadDeviceId();
		
		return (true);
	}
	
	protected String getDbFilePrefix()
	{
		return null;
	}
	
	protected boolean shouldSkipDbCopy()
	{
		return(false);
	}
	
	protected int getChallengeResId()
	{
		return(DrawableResources.taldetia_challenge_ka);
	}
	
	protected boolean isResultReturnAllowed()
	{
		return(true);
	}
	
	protected String getUserDbNamePrefix()
	{
		return(null);
	}
	
	protected String getDbName()
	{
		return(null);
	}
	
	public int getRequestCode()
	{
		return(-1);
	}
	
	public String getDefaultLocale()
	{
		return(null);
	}
	
	protected void applyLocale(Context context, String locale)
	{
		// A null argument keeps the stored locale. For example, once "kn" has been stored, a later
		// call with null applies "kn" again; nothing is applied until some locale has been given.
		if(locale != null)
			this.locale = locale;
		if(this.locale != null)
			setAppLocale(context, this.locale);
	}
	
	public int getLogoResId()
	{
		return(DrawableResources.logo);
	}
	
	public Intent getLaunchIntent()
	{
		return(null);
	}
	
	public boolean isCustomStartEnabled()
	{
		return(false);
	}
	
	@Override
	public String getTtsInitStatus()
	{
		return(null);
	}
	
	// Compares dotted versions part by part as numbers, so "1.10" is newer than "1.9"; a part that
	// is not a number counts as 0
	private static int compareVersions(String strVersion1, String strVersion2)
	{
		String[] astrParts1 = strVersion1.split("\\."), astrParts2 = strVersion2.split("\\.");
		// Missing trailing parts count as 0, so "1.2" equals "1.2.0". For "1.2" against "1.2.1",
		// the third parts compare as 0 and 1, and the result is negative.
		for (int i = 0; i < Math.max(astrParts1.length, astrParts2.length); i++)
		{
			int nPart1 = (i < astrParts1.length) ? NumberUtils.toInt(astrParts1[i]) : 0;
			int nPart2 = (i < astrParts2.length) ? NumberUtils.toInt(astrParts2[i]) : 0;
			if (nPart1 != nPart2)
			{
				return Integer.compare(nPart1, nPart2);
			}
		}
		return 0;
	}
	
	private void recordRecentUpdate()
	{
		final String strMethodName = "recordRecentUpdateToApp";
		
		try
		{
			String strLastUpdateInfo[] = null;
			boolean bNoLastUpdate = false;
			// A separate helper instance for this step only; the finally block always releases it.
			dbHelper = new GamesDatabaseHelper(this, getDbName(), getUserDbNamePrefix());
			// Get last update info
			strLastUpdateInfo = dbHelper.getUpdateInfo(eEzAppUpdateTypes.GooglePlay, null);
			// With no earlier record, the update is still recorded, and its from-version is
			// written as "0".
			bNoLastUpdate = (strLastUpdateInfo == null);
			
			// Get the version of the App
			String strCurrAppVersionCode = getAppVersion();
			
			// We will record the update in the following cases:
			// 1. There is no last update
			// 2. If there is a last update, AND last update string version is less than current App version
			if(bNoLastUpdate 
					|| compareVersions(strCurrAppVersionCode, strLastUpdateInfo[DeviceDbTableConstants.eDeviceUpdateItems.TO_VER.ordinal()]) > 0)
			{
				// Reached when there is no earlier record or the current version is newer than the
				// stored TO_VER; an equal or older version records nothing.
				if(!shouldSkipDbCopy())
				{
					// Copy the fresh database, in the already extracted directory
					final String strDbFilePrefix = getDbFilePrefix();

					// The encrypted copy's asset name is the database name plus "enc". It is
					// copied from the assets into the import directory and then imported into the
					// directory that holds the app's databases.
					String strDbName = strDbFilePrefix + EzPrismDbTableConstants.eDatabaseType.content.getDbNameExt();
					String strZipImportName = strDbName + "enc";
					File zipImportFile = new File(getImportDir(), strZipImportName);
					copyAssetToFile(strZipImportName, zipImportFile);
					final File dbFilePath = getDatabasePath(strDbName).getParentFile();
					importEncryptedDatabase(zipImportFile,
											dbFilePath,
											false,
											false);
				}
				
				// Record the update information with default stuff where required
				final String strCurrentTimeInformatted = DateUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss.SSS");
				final boolean bIsScheduledUpdate = true;
				// Records a Google Play update flagged as scheduled, from the stored TO_VER (or
				// "0") to the current version, stamped with the current time to the millisecond.
				dbHelper.recordUpdate(strCurrentTimeInformatted,
									  eEzAppUpdateTypes.GooglePlay.getUpdateType(),
									  true,
									  getString(StringResources.ezAppAllStdUpdateStrId),
									  getAppCode().name(),
									  (bNoLastUpdate ? "0" : strLastUpdateInfo[DeviceDbTableConstants.eDeviceUpdateItems.TO_VER.ordinal()]),
									  strCurrAppVersionCode,
									  getString(StringResources.ezAppAllStdUpdateStrId),
									  bIsScheduledUpdate);
			}
		}
		catch(Exception ex)
		{
			EzGamesFrameworkDebugUnit.logException(debugOption,
						 strMethodName,
						 ex.getMessage(),
						 ex);
		}
		finally
		{
			// Release GamesDbHelper... This would mean, again it would get created in 'initDbHelper'
			releaseDbHelper();
		}
	}
}
