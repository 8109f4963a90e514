/*
 * Adds device-level services to the shared application base. It checks the network and location
 * permissions and builds app-settings intents for ensureLocationPermission. The server Wi-Fi SSID
 * and password are kept in the user database, and loaded data is recorded there. The mentor list
 * is held in memory. A shutdown broadcast receiver is registered in onCreate; on power-off it
 * drops a timestamped marker file in the import directory and calls the shutdown hook.
 */
package com.taldetia.ezappframework;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.taldetia.eTutor.common.ezmentorutils.PacketBuilder;
import com.taldetia.eTutor.commonmin.utils.DateUtils;
import com.taldetia.ezandroidlib.apputils.EzAppRelatedUtils;
import com.taldetia.ezandroidlib.utils.ShutdownUtils;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit;
import com.taldetia.ezappmw.database.dbutils.UserDatabase;

import java.io.File;
import java.util.ArrayList;

public abstract class BaseAppApplication extends BaseEzApplication {
	private static final EzAppLibraryDebugUnit.eDebugOptionInClass debugOption = EzAppLibraryDebugUnit.eDebugOptionInClass.EzAppsBaseApplication;

	/**
	 * Null until getMentorItems is first called with forAssign set.
	 */
	private ArrayList<PacketBuilder.StringHolder> mentorList = null;
	/**
	 * Defaults to true. Subclasses may clear it to report a non-legacy device.
	 */
	protected boolean legacyDevice = true;

	public boolean hasNetworkPermissions() {
		boolean hasPermission = false;
		try {
			// Below API 23, permissions are granted at install, so no runtime check is made.
			hasPermission = (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) ||
					(Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
			if (!hasPermission) {
				hasPermission =
						(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
						checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED &&
								checkSelfPermission(Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_GRANTED);
				// INTERNET is checked only after the location and both Wi-Fi permissions pass. All
				// four must be granted for a true result.
				if (hasPermission) {
					hasPermission = (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED);
				}
			}
		} catch (Exception e) {
			// A failing check shows a toast and leaves the result false.
			makeToastFromId(StringResourceIds.reqPermissionErrrorStrId, true);
			EzAppLibraryDebugUnit.logMessage(debugOption, "checkEzMktAppManifestPermissions", "Need permissions for the app", true);
		}
		return hasPermission;
	}

	public Intent createAppSettingsIntent(String action) {
		Intent intent = new Intent(action);
		Uri uri = Uri.parse("package:" + getPackageName());
		intent.setData(uri);
		// NEW_TASK lets the intent be started from a non-activity context such as this
		// application.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	//
	// Overriden from Base class
	//
	@Override
	public String getServerWifiPassword() {
		// Reads the same key that onSettingChanged writes. Null is returned when nothing is
		// stored.
		return this.getDatabase().getSetting("WiFiPasswordForServerConnection", null);
	}
	@Override
	public String getServerWifiSsid() {
		return this.getDatabase().getSetting("WiFiSsidForServerConnection", null);
	}

	@Override
	public boolean isLegacyDevice() {
		return legacyDevice;//defaults to true
	}

	@Override
	public ArrayList<PacketBuilder.StringHolder> getMentorItems(boolean forAssign) {
		// A call with forAssign set swaps in a fresh empty list for the caller to fill. Other
		// calls return the current list, which may be null.
		if (forAssign) this.mentorList = new ArrayList<PacketBuilder.StringHolder>();
		return this.mentorList;
	}

	@Override
	public void onSettingChanged(String newSsid, String newPwd) {
		this.getDatabase().putSetting("WiFiSsidForServerConnection", newSsid);
		this.getDatabase().putSetting("WiFiPasswordForServerConnection", newPwd);
	}

	@Override
	public void onDataLoaded(String lastDayString) {
		UserDatabase db = this.getDatabase();
		db.setDeviceId(this.getClientDeviceId());
		// The device id is always stored. The last day is stored only when it parses as
		// yyyy-MM-dd, otherwise the earlier value stays.
		if (DateUtils.isValidDate(lastDayString, "yyyy-MM-dd")) {
			db.setLastDay(lastDayString);
		}
	}

	@Override
	public void initApp(Handler actionHandler) {
		// System settings are applied before the base initialisation runs, and only on API 19 with
		// the device-id check on.
		if (deviceIdCheck && Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
			EzAppRelatedUtils.setSystemSettings(this, true);
		}
		super.initApp(actionHandler);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Registers a receiver for the device shutdown broadcast
		try {
			IntentFilter shutdownFilter = new IntentFilter(Intent.ACTION_SHUTDOWN);
			ShutdownReceiver receiver = new ShutdownReceiver();
			// A registration failure is logged, and the app starts without shutdown handling.
			this.registerReceiver(receiver, shutdownFilter);
		}
		catch (Exception e) {
			EzAppLibraryDebugUnit.logException(debugOption, "onCreate", e.getMessage(), e);
		}
	}


	public class ShutdownReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_SHUTDOWN)) {
				// The file name is the app code, then "_APP_OFF_", then a 14-digit timestamp.
				File appOffFile = new File(getImportDir(), appCode.name() + "_APP_OFF_" + DateUtils.formatCurrentDate("yyyyMMddHHmmss"));
				try {
					// Failures while creating the file are ignored, so ShutdownUtils.onShutdown
					// still runs.
					appOffFile.createNewFile();
				}
				catch (Exception e) {
				}
				try {
					ShutdownUtils.onShutdown();
				}
				catch (Exception ignored) {
				}
			}
		}
	}
}
