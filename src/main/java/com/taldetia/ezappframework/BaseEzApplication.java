package com.taldetia.ezappframework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.taldetia.eTutor.common.database.dbutils.CommonDatabaseTableUtils;
import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants.CriticalInfoAtEzTab;
import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants.eDatabaseType;
import com.taldetia.eTutor.common.ezmentorutils.PacketBuilder;
import com.taldetia.eTutor.common.utils.CommonFileUtils;
import com.taldetia.eTutor.common.utils.EzGamesUtils.MarketDeviceInfo;
import com.taldetia.eTutor.common.utils.eTutorCommonConstants.eTutorDataType;
import com.taldetia.eTutor.commonmin.utils.EzAppsCommonConstants;
import com.taldetia.ezandroidlib.apputils.EzAppRelatedUtils;
import com.taldetia.ezappframework.device.DeviceInfo;
import com.taldetia.ezappframework.manager.state.AppStateUtils;
import com.taldetia.ezappframework.util.AppDirUtils;
import com.taldetia.ezappframework.util.EzAppLibraryConstants.eToastType;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit.eDebugOptionInClass;
import com.taldetia.ezappframework.util.ToastHelper;
import com.taldetia.ezappmw.database.dbutils.UserDatabase;
import com.taldetia.ezappmw.database.dbutils.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

/**
 *
 * This is a Base class for EzApplications.
 * This will have utility methods which each EzApplication will need. 
 * Mostly these methods will be to support the UI for example to show a Toast.
 * 
 * Toasts supported thru a ToastHelper instance.
 *  
 */

public abstract class BaseEzApplication extends Application {

	/**
	 * Static so resetToasts can reach it without an instance; it is null until onCreate sets it.
	 */
	protected static ToastHelper toastManager = null;
	private static BaseEzApplication instance;
	
	// For neat logging.
	private static final eDebugOptionInClass debugOption = eDebugOptionInClass.EzCommonBaseApplication; 
	protected boolean mentor = false;
	protected boolean deviceIdCheck = false;
	protected String appVersion = null;
	protected Typeface typeface = null; // Stores the Font for application 
	
	private DeviceInfo deviceManager = null; // Holds Device information.

	protected Handler messageHandler = null;
	

	/**
	 * Shared by every instance; it bounds the WiFi read attempts in WifiMacReadTask.
	 */
	private static int maxRetries = 50;
	
	protected EzAppsCommonConstants.eEzAppCodes appCode = null;
	
	
	private boolean certificateReady = false; // Whether the reward status is a certificate.
	
	
	private String rewardStatus = null; // Reward status text from the score server.
	

	/**
	 * Returns null until onCreate has run.
	 */
	public static BaseEzApplication getInstance(){
		return instance;
	}
	
	public String getRewardStatus() {
		return rewardStatus;
	}

	public void setRewardStatus(String rewardStatus) {
		this.rewardStatus = rewardStatus;
	}


	public boolean isStateInitialized() {
		return AppStateUtils.isInitialized(this);		
	}
	
	/** Supports device state change. **/
	private void applyDeviceState(boolean initialized) {
		AppStateUtils.setDeviceState(this, initialized);
	}

	/** Returns the Device Id which will be unique for each device. */
	public String getClientDeviceId() {
		return deviceManager.getDeviceId2();
	}


	/** Saves the Device Id in the critical info and hands it to the device manager. */
	public void setDeviceId(String deviceId) {
		// A null id is not persisted but is still handed to the device manager below.
		saveCriticalInfo(CriticalInfoAtEzTab.DEVICE_ID.getTitle(), deviceId);
		storeDeviceId(deviceId);
	}	
	
	
	
	/** Loads the saved Device Id from the database, if any. */
	protected void loadDeviceId() {
		String deviceIdStr = getDatabase().getCriticalInfo(CriticalInfoAtEzTab.DEVICE_ID.getTitle(), null);

		// When no id is saved, the device manager keeps whatever id it already has.
		if (deviceIdStr != null) {
			storeDeviceId(deviceIdStr);
		}
	}
	
	
	/** Stores the Device ID in the device manager. */
	public void storeDeviceId(String deviceId) {
		deviceManager.setDeviceId(deviceId);
	}
	
	/** Sets whether the reward status is a certificate. **/
	public void setCertificateReady(boolean certificateReady) {
		this.certificateReady = certificateReady;
	}	
	
	
	
	
	// /////////////////////// SETUP Methods///////////////
	@Override
	public void onCreate() {
		super.onCreate();
		// Set before any setup step, so getInstance returns this object even if the steps below
		// throw.
		instance = this;
		try {
			//version
			appVersion = EzAppRelatedUtils.getVersionName(this);
			
			// Initialize Base Dir for use in all libraries.
			String baseDir = AppDirUtils.initBaseDir(this, shouldUseCache());
			// We saved the base dir.
			EzAppRelatedUtils.setBasePath(baseDir);
			
			// Create Default `Typeface` from an Assets directory. 

			typeface = Typeface.createFromAsset(getAssets(), "fonts/tunga.ttf");
			
			// Create a Toast Manager from the primary Typeface.
			toastManager = new ToastHelper(this, getTypeface());
			
			// This handler is used for updating Messages to the user. 
			messageHandler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					// Switch thru all incoming message what.
					switch(msg.what){
					
					
					//App need Update
					case 2049:
						makeToastFromId(StringResourceIds.app_update_needed, true);
						break;	
					
					/////////// Start of App Related messages. /////////
					
					// Date related messages are processed here.
					case 2056:
						makeToastFromId(StringResourceIds.dateCorrectionStrId, true);
						break;
					case 2057:
						makeToastFromId(StringResourceIds.dateInvalidStrId, true);
						break;

					// TTS related messages.
					case 2011:
						makeToastFromId(StringResourceIds.googleTtsInstallStrId, true);				
						break;
					case 2012:
						makeToastFromId(StringResourceIds.ttsInitFiledStrId, true);
						EzAppLibraryDebugUnit.logInfo(debugOption, "onCreate", "TTS init failure - Restart app", true);
						break;
					// IME related messages.
					case 2013:
						makeToastFromId(StringResourceIds.imeInstallStrId, true);
						break;
					case 2015:
						makeToastFromId(StringResourceIds.imeSelectionSuggestionStrId, true);
						break;
					case 2017:
						makeToastFromId(StringResourceIds.imeSelectionIssueStrId, true);
						break;
					case 2014:
						makeToastFromId(StringResourceIds.imeNotAvailableStrId, true);
						break;
					case 2016:
						// Cancel the current toast.
						BaseEzApplication.resetToasts();
						break;	
						
					
					case 2055:
						// Only on API 19.
						if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
							EzAppRelatedUtils.setAndroidSetIndication(false);							
						}

						break;
					
					
					} //switch
					// Codes not listed above fall through to the default handling without a toast.
					super.handleMessage(msg);
				}
				
			};
			
		} catch(Exception exp) {
			// Any failure here leaves the remaining fields null, including messageHandler and
			// toastManager, which sendDelayedMessage, resetToasts and the toast methods use
			// without a check.
			EzAppLibraryDebugUnit.logError(debugOption, "onCreate", exp.getMessage(), exp);
		}

	}

	// //////// onConfigurationChanged Event Handler
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		EzAppLibraryDebugUnit.logDebug(debugOption, "onConfigurationChanged", "Configuration changed "
			+ newConfig.toString());
	}

	/** called when the OS is low on memory. */
	@Override
	public void onLowMemory() {
		
		EzAppLibraryDebugUnit.logDebug(debugOption, "onLowMemory", "Low Memory signal is received ");

		super.onLowMemory();
	}
	
	

	/** This method passes in the base context and the incoming Locale. It is expected to change the Internal
	 * State of the Application so that all Views and Layouts start displaying in the new Locale
	 * */
	public void setAppLocale(Context context, String incomingAppLocaleStr) {
			
		// The string is used as the language part only, e.g. "en" gives English with no country.
		Locale incomingLocale = new Locale(incomingAppLocaleStr);

		applyLocale(context, incomingLocale);
	}
	
	
	
	/** `applyLocale` - Set Application in place as per Incoming Locale.
	 */
	public void applyLocale(Context context, Locale newLocale) {
		// Also changes the JVM-wide default locale, not just this context's resources.
		Locale.setDefault(newLocale);
		final Resources resourcesLoc = context.getResources();
		Configuration config = resourcesLoc.getConfiguration();
		
		// Make this our current working locale.
		config.setLocale(newLocale);
		context.createConfigurationContext(config);
		resourcesLoc.updateConfiguration(config, resourcesLoc.getDisplayMetrics());
	}	
	
	
	
	public Typeface getTypeface(){
		return typeface;
	}
	
	/** This supports device initialization when Wifi info is not immediatley avialable.
	 * Reads WiFi Id and sends a message to the handler with the result.
	 */
	class WifiMacReadTask extends AsyncTask<Void, Void, Void> {
		Handler handler = null;
		
		WifiMacReadTask(Handler handler){
			this.handler = handler;
		}
		
		@Override
		public Void doInBackground(Void... someParams) {
			try {
				
				// Get the on-Disk state.
				boolean initialized = isStateInitialized();
				
				// If device is not initialized at this time.
				if(initialized == false) {
					// We set it to initialized so that it can read Wifi address.
					applyDeviceState(true);
				}
				
				boolean wifiReadSuccess = false;
				
				// Makes at most maxRetries attempts with a 100 ms pause after each failure, so
				// with 50 retries the task gives up after about 5 seconds plus read time.
				for(int i = 0; (i < maxRetries) && (wifiReadSuccess == false); i++){
					try {
						// Read the WiFi Mac Address.
						wifiReadSuccess = deviceManager.readWifiMacAddress();
					} catch(Exception exp) {
						EzAppLibraryDebugUnit.logError(debugOption, "doInBackground", exp.getMessage(), exp);
					}
					if(wifiReadSuccess == false) {
						// Message 2004 is sent after every failed attempt, so the handler can get
						// up to maxRetries of them before the final 2005 or 2006.
						handler.sendEmptyMessage(2004);
						Thread.sleep(100);
					}
				}

				// Restore the on-Disk state. 
				if(initialized == false) {
					applyDeviceState(false);
				}

				// if we did success.
				if(wifiReadSuccess) {
					EzAppLibraryDebugUnit.logDebug(debugOption, "ReadWiFiMacAddrThread", "WiFi Address as Device Id = "
						+ getClientDeviceId());
					handler.sendEmptyMessage(2005);				
				}
				else {
					EzAppLibraryDebugUnit.logInfo(debugOption, "ReadWiFiMacAddrThread", "WiFi Address read failed", true);
					handler.sendEmptyMessage(2006);
				}
			}
			catch(Exception exp){
				EzAppLibraryDebugUnit.logError(debugOption, "ReadWiFiMacAddrThread :: doInBackground", exp.getMessage(), exp);
			}			
			return null;
		}
		
	}

	
	/** Initilaizes the Application. Basically to read the Device Id. 
	 * */
	public void initApp(Handler handler){
		// deviceManager is only created here, so getDeviceId, storeDeviceId, isCharging and
		// getBatteryLevel need initApp to have run first.
		deviceManager = new DeviceInfo(this);
		
		if(deviceIdCheck) {
			
			if(deviceManager.isDellOrIBall()) {
				if(deviceManager.readUniqueDeviceId()) {
					// We got the Device ID.
					EzAppLibraryDebugUnit.logDebug(debugOption, "initEzApp", "Device manager read the device ID as " +
						deviceManager.getDeviceId2());
					handler.sendEmptyMessage(2005);
				}
				else {
					EzAppLibraryDebugUnit.logInfo(debugOption, "initEzApp",
						"Device manager could not read the device ID", true);
					handler.sendEmptyMessage(2006);				
				}
			} else {
				// On API 29 and above, an uninitialized device gets 2007 instead of a WiFi read
				// attempt.
				if((isStateInitialized() == false) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
					handler.sendEmptyMessage(2007);
				}
				else {
					new WifiMacReadTask(handler).execute();
				}
			}
		} else {
			// Device ID check is disabled.
			handler.sendEmptyMessage(2005);
		}
	}
	
	
	public boolean isEnglishLocale(){
		boolean retvalue = false;
		Resources resources = getResources();
		Configuration config = resources.getConfiguration();
		Locale current = config.locale;
		// Only the language is compared, so any English country variant counts as English.
		if(current.getLanguage().equals(Locale.ENGLISH.getLanguage())){
			retvalue = true;
		}
		
		return retvalue;
	}
	
	
	public int getFontSize(){
		// 14 for English, 12 for any other language.
		int retValue = 14;
		
		if(!isEnglishLocale()){
			retValue = 12;
		}
		return retValue;
	}
	
	
	
	/** Cancels the current toast. **/
	public static void resetToasts() {
		toastManager.cancelToast();
	}	
	
	
	/** Reads the class name of the Activity. */
	public void logActivity(Activity activityContext) {
		activityContext.getClass().getName();
	}	

	
	public UserInfo updateUserInfo(UserInfo newUserInfo) {
		
		return null;
	}

		
	public boolean isCharging() {
		return deviceManager.isCharging(this);
	}

	public boolean isTabletDevice() {
		return DeviceInfo.isTabletSized();
	}
	
	/** This method dumps / exports user database to a file which can be taken for debugging purpose.
	 * */
	public String exportUserDatabase() {
	
		String retValue = null;	

		try {
			// Create Database File Name.
			final UserDatabase dbHandle = this.getDatabase();

			// First use the Local Name.
			String dbDumpFileName = this.getDatabaseName();			

			// We extend the Name of Database File and attach it to the BaseDirectory for this activity.
			// Before we do this we need to get the base path from databasePath.
			File dbFilePath = this.getDatabasePath(dbDumpFileName);
			String directory = dbFilePath.getParent();

			// The dump sits next to the database file and is named database name + "p_" + user
			// key, e.g. "users.db" with key 42 gives "users.dbp_42".
			String dbDumpFilePathWithName = FilenameUtils.concat(directory, dbDumpFileName + "p_"
				+ dbHandle.getUserKey());

			// ///////////////// Create a Path for Dumping the Database ////////////////
			dbHandle.exportToFile(dbDumpFilePathWithName);

			retValue = CommonDatabaseTableUtils.encryptDatabase(dbDumpFileName, dbDumpFilePathWithName,
				directory, eTutorDataType.ezPrism);

			// The plain dump is deleted once encrypted, so only the encrypted output remains.
			CommonFileUtils.deleteFile(dbDumpFilePathWithName);

		} catch (Exception exp) {
			EzAppLibraryDebugUnit.logError(debugOption, "exportUserDbToEnc", exp.getMessage(), exp);
		}

		// Holds the result of encryptDatabase, or null if any step threw.
		return retValue;
	}	
	
	
	/**Method used to import the users database from the DB file which is encrypted.
	 * * There is a possibilty that  post import the new database could be of a diff version when compared to the
	 * existing one. so need to upgrade as the other version..
	 * 
	 * States:
	 * 1. Version in the name of the db will take us through the upgrade.
	 *
	 * */
	protected boolean importEncryptedDatabase(File dbFilePath, File directory, boolean importToDb, boolean deleteEnc) {
		boolean result = false;
		try {

			String dbFileName = dbFilePath.getName();

			// /////// Create the Database Name !! MAJOR Logic ////////////
			String encPostFix = "enc";
			File importDirPath;

			// If it is a File..
			if(dbFilePath.isFile()) {
				// If file name ends with `enc`.
				if(dbFileName.endsWith(encPostFix)) {
					// getImportDir returns null in this class, and a File built from a null path
					// throws, so this import returns false unless a subclass overrides it.
					importDirPath =  new File(getImportDir());

					final File importedDbFile = CommonDatabaseTableUtils.unpackEncDatabase(dbFilePath, importDirPath);

					if(importedDbFile != null && importedDbFile.isFile()) {
						// Decrypt its name to get the version.
						String dbFilePathString = importedDbFile.getAbsolutePath();

						String decryptedName = importedDbFile.getName();

						String dbNamePrefix;
						int version = 0;

						// The text before the first underscore is the name prefix and the second
						// field is the version, e.g. "userdb_7" gives version 7; a missing or
						// non-numeric second field gives version 0.
						String[] splits = decryptedName.split("_");
						dbNamePrefix = splits[0];
						if(splits.length > 1) {
							try {
								version = Integer.valueOf(splits[1]);
							}
							catch(Exception e){
								EzAppLibraryDebugUnit.logError(debugOption, "importEncDatabase", e.getMessage(), e);
								version = 0;
							}
						}

						final UserDatabase dbHandle = this.getDatabase();

						if(importToDb) {
							// We now import this file.
							dbHandle.importFromFile(dbFilePathString, version);
						}
						else {
							// We need proper directory to avoid Import not being done.
							if (!directory.isDirectory()) {
								directory.mkdirs();
							}
							// The copy is named after the encrypted file with its trailing "enc"
							// removed, e.g. "data.dbenc" becomes "data.db", and any file already
							// there is deleted first.
							File destinationDbFile = new File(directory, StringUtils.removeEnd(dbFilePath.getName(), encPostFix));
							CommonFileUtils.deleteFile(destinationDbFile.getAbsolutePath());
							dbHandle.copyDatabase(dbFilePathString, destinationDbFile.getAbsolutePath(), true, null);
						}

						// Remove the decrypted file.
						CommonFileUtils.deleteFile(dbFilePathString);

						if(deleteEnc) {
							CommonFileUtils.deleteFile(dbFilePath.getAbsolutePath());
						}

						EzAppLibraryDebugUnit.logInfo(debugOption, "importEncDatabase", "Completed dis-assembly of " +
							dbFilePath.getName(), true);

						// True only when the file was unpacked and imported or copied with no
						// exception.
						result = true;
					}

				}
			}
		}
		catch(Exception e){
			EzAppLibraryDebugUnit.logError(debugOption, "importEncDatabase", e.getMessage(), e);
		}

		return result;
	}	
	
	
	public boolean isPremium() {
		return false;
	}

	public abstract boolean isDebuggable();
	
	public int getUserIcSyStId() {
		return 0;
	}
	
	public boolean isMentor() {
		return mentor;
	}



	/** Makes a Toast from the the info string id.
	 * @param isLong
	 * @return */
	public Toast makeToastFromId(int infoStringId, boolean isLong) {
		return toastManager.showInfoToast(infoStringId, isLong);
	}


	
	/** Makes a Toast with the toast type specified. */
	public Toast makeToastWithType(int infoStringId, boolean isLong, eToastType toastType) {
		return toastManager.showToastFromResource(infoStringId, isLong, toastType);
	}	
	
	

	/** Makes a Toast from the given text. */
	public Toast makeToastFromText(String toastStr, boolean isLong) {
		return toastManager.showInfoToastText(toastStr, isLong);
	}

	
	// ////////////// App specific implementations. /////////////////////////

	/** Returns the Database Name as appropriate for this EzApp. */
	public abstract String getDatabaseName();

	/** Returns the roll number of the current user. */
	public abstract int getUserRollNumber();

	/** Returns the abstracted database reference. */
	public abstract UserDatabase getDatabase();

	/** Returns the current user. */
	protected abstract UserInfo getCurrentUser();

	
	// ///////// Generic methods

	/** This method is a wrapper around the Critical Info saving activity of `UserDb` calss. */
	public void saveCriticalInfo(String key, String value) {
		// A null key or value is dropped without storing anything.
		if(key != null && value != null) {
			getDatabase().storeCriticalInfo(key, value);
		}
	}


	/** Returns information about the App and the Device. */
	protected String getDeviceInfo() {
		// getAppCode() is null in this class, so a subclass must set appCode before this is
		// called.
		return "Device Brand : " + getDeviceBrand() + ", Device Model: " + getDeviceModel() + ", Android API: " + Build.VERSION.SDK_INT + ", " + getAppCode().name() + " " + getAppVersion() ;
	}

	/** Returns the Device Battery Level. */
	public int getBatteryLevel() {
		return deviceManager.getBatteryLevel();
	}

	/** Returns the Brand Name of the Device. */
	public String getDeviceBrand() {
		return DeviceInfo.getBrand();
	}

	/** Returns the Model for the Device. */
	public String getDeviceModel() {
		return DeviceInfo.getModel();
	}

	public boolean isDeviceSecure() {		
		return DeviceInfo.isSpecialModel();
	}


	/** Reads the Incoming Asset file and creates the specific entry into the mentioned file. */
	protected void copyAssetToFile(final String readFileName, File destinationFilePath) {
			
		InputStream inputStream = null;
		OutputStream outputStream = null;

		try {		

			final File outputDirectory = destinationFilePath.getParentFile();
			
			// The result of mkdirs is ignored because another process may have created the
			// directory in the meantime.
			if (!outputDirectory.isDirectory()) {
				// Yes, it may return false if already some process has done it. Edge!
				outputDirectory.mkdirs();
			}

			// Any existing file is removed first so the copy starts from an empty file.
			if (destinationFilePath.isFile()) {
				
				// File has to be deleted 1st.
				destinationFilePath.delete();
			}		

			inputStream = getAssets().open(readFileName);
			outputStream = new FileOutputStream(destinationFilePath);
			int read = 0;
			// Copies in 1 KB chunks until read returns -1 at the end of the asset.
			byte[] bytes = new byte[1024];

			while ((read = inputStream.read(bytes)) != -1) {
				outputStream.write(bytes, 0, read);
			}
		} catch (Exception exp) {
			EzAppLibraryDebugUnit.logError(debugOption, "copyFileFromAssets", exp.getMessage(), exp);
		} finally {

			// Close the Streams.
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception exp) {
				// Ignoring exception
			}
			
			try {
				if (outputStream != null) {
					outputStream.flush();
					outputStream.close();
				}
			} catch (Exception exp) {
				// Ignoring exception
			}
		
		}
	}	

	public String getAppVersion() {
		return appVersion;
	}


	protected void setTypeface(Typeface typeface) {
		this.typeface = typeface;
	}


	public void sendDelayedMessage(int message, long delay) {
		messageHandler.sendEmptyMessageDelayed(message, delay);
	}
	
	public boolean isCertificateReady() {
		return certificateReady;
	}
	
	public void onSettingChanged(String settingTag, String value) {
	
	}
	
	public EzAppsCommonConstants.eEzAppCodes getAppCode() {
		return appCode;
	}

	protected boolean databaseExists(String dbName) {
		if(dbName != null) {
			// The file name is the given name plus the content database extension.
			File dbPath = getDatabasePath(dbName + eDatabaseType.content.getDbNameExt());
			return dbPath.isFile();
		}

		// A null name counts as existing.
		return true; // Returns true so that logic still works.
	}

	public boolean isDeviceIdEnabled() {
		return deviceIdCheck;
	}

	/**
	 * Returns the same flag as isDeviceIdEnabled.
	 */
	public boolean isDeviceIdCheckEnabled() {
		return deviceIdCheck;
	}
	
	
	
	public String getModeName() {
		String retValue = "NO_MODE_SELECTED";
		
		if(isMentor()) {
			retValue = "MENTOR";
		} else {
			retValue = "MARKET";
		}
		
		return retValue;
	}	
	
	
	public String getModeLabel() {
		String retValue = "MENTOR";
		
		if(isMentor()) {
			retValue = "MENTOR";
		} else {
			retValue = "MARKET";
		}
		
		return retValue;
	}	
	

	public boolean isTestMode() {
		return false;
	}

	public boolean isBetaBuild() {
		return false;
	}

	public String[] getAdditionalIds() {
		return null;
	}
	
	/** Passed on when initializing the base directory. */
	protected boolean shouldUseCache() {
		return false;
	}
	
	
	public String getTtsInitStatus() {
		return null;
	}
	
	public String getAppsListActivityAction() {
		return null;
	}	

	/** Action of the games update screen. */
	public String getGamesUpdateAction() {
		return null;
	}

	/** Action of the profile screen. */
	public String getProfileActivityAction() {
		return null;
	}

	public String getUserName() {
		return getCurrentUser().getUserName();
	}

	public String getServerWifiPassword() {
		return null;
	}	

	public String getServerWifiSsid() {
		return null;
	}		
	
	public String getStartCode() {
		return "0";
	}
	
	public String getEndCode() {
		return "0";
	}		
	
	public boolean isLegacyDevice() {
		return false;
	}	

	
	public Location getLocation(){
		return null;
	}
	
	
	
	public String[] getUpdateFiles(EzAppRelatedUtils.eEzAppUpdateTypes type, String status){
		return null;
	}
	
	
	public ArrayList<String> buildQueryList(boolean add, String status, String content) {
		return null;
	}	

	
	public ArrayList<PacketBuilder.StringHolder> getMentorItems(boolean add) {
		return null;
	}

	
	/** This routine is responsible for Title Strings. */
	public ArrayList<String> buildTitleList(boolean updateScores, boolean updateStatus) {
		ArrayList<String> titleList = null;

		/** This method builds the Set of Keys for transfer. */
		if(updateScores) {
			titleList = new ArrayList<>();
			titleList.add(MarketDeviceInfo.EZ_CHALLENGE_SEND_SCORES.getTitle());
			// The device id always follows the title, so each list holds exactly two entries.
			titleList.add(getClientDeviceId());
		} else if (updateStatus) {
			titleList = new ArrayList<>();
			titleList.add(MarketDeviceInfo.EZ_CHALLENGE_REWARD_STATUS_CHECK.getTitle());
			titleList.add(getClientDeviceId());
		}		

		return titleList;
	}
	
	public String getExtraInfo() {
		return "";
	}
	
	
	public String getBackupPath() {
		return null;
	}

	
	public String getImportDir() {
		return null;
	}	

	public String getConfigValue(){
		return null;
	}	
	
	public ArrayList<String> getExtraList() {		
		return null;
	}	

	/** Hook for subclasses. */
	public void onNetworkChanged(boolean value){
	}

	/** Hook for subclasses. */
	public void onDataLoaded(String keys){
	}
}
