/*
 * Supplies the shared activity behaviour for the apps: lifecycle logging, the update menu, the
 * About popup with its brightness slider, and lock-task handling. Menu clicks on update items go
 * through startUpdateFromMenu, which either shows a confirm dialog or calls runUpdateDirect. The
 * confirm dialog's answer comes back through onConfirmResult, which builds and starts the update
 * intent. The About dialog is built into the inherited popupWindow field. Its close button tag and
 * dismiss listener both route back to closePopupWindow. Subclasses fill in the empty hooks: usage
 * report, update action, direct update, menu visibility and post-dismiss work.
 */
package com.taldetia.ezappframework;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taldetia.eTutor.commonmin.utils.DateUtils;
import com.taldetia.ezandroidlib.apputils.EzAppRelatedUtils;
import com.taldetia.ezappframework.customwidgets.AlertPopupWindow;
import com.taldetia.ezappframework.customwidgets.CustomListView;
import com.taldetia.ezappframework.customwidgets.MultiColorTextView;
import com.taldetia.ezappframework.device.DeviceInfo;
import com.taldetia.ezappframework.device.ScreenDimens;
import com.taldetia.ezappframework.util.AppColors;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit;

import java.util.ArrayList;

public abstract class BaseAppActivity extends BaseEzActivity implements SeekBar.OnSeekBarChangeListener {
	/**
	 * Tags every log call made from this class so its output can be switched on or off as a group.
	 */
	public static final EzAppLibraryDebugUnit.eDebugOptionInClass debugOption=EzAppLibraryDebugUnit.eDebugOptionInClass.EzAppsBaseActivity;
	
	/**
	 * Label and value view ids of the About dialog, in pairs. showAboutDialog gives each of them
	 * the same black text style before it fills or hides rows.
	 */
	private static final int[] aboutFieldIds = {
		ViewIds.schoolNameLabelId,
		ViewIds.schoolNameId,

		ViewIds.deviceIndexLabelId,
		ViewIds.deviceIndexId,

		ViewIds.deviceSerialNumLabelId,
		ViewIds.deviceSerialNumId,

		ViewIds.licenseValidityLabelId,
		ViewIds.licenseValidityId,

		ViewIds.batteryStatusLabelId,
		ViewIds.batteryStatusId
	};

	//
	// Overriden from Base class
	// 
	@Override
	protected boolean isNotMentor() {
		// A device with device-id mode enabled counts as a mentor. Any other device does not.
		return !this.app.isDeviceIdEnabled();
	}

	@Override
	protected boolean isFullAccess() {
		return false;
	} 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The title and overlay window features must be requested before any content view is set.
		// Subclasses therefore set their content after this method returns.
		EzAppLibraryDebugUnit.logDebug(debugOption,"onCreate", "Creating activity " + this.getClass().getName());

		super.onCreate(savedInstanceState);
		// The application is cached here before logActivity, and every later method reads app, so
		// nothing may use it before onCreate runs.
		this.app = (BaseEzApplication)getApplication();
		this.app.logActivity(this);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
	}
	@Override
	public void onResume() {
		EzAppLibraryDebugUnit.logDebug(debugOption,"onResume", "Resuming activity: " + this.getClass().getName());
		this.app.logActivity(this);
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		EzAppLibraryDebugUnit.logDebug(debugOption,"onDestroy", "Destroying activity: " + this.getClass().getName());
		super.onDestroy();		
	}
	@Override
	public void onStop() {
		EzAppLibraryDebugUnit.logDebug(debugOption,"onStop", "Stopping activity: " + this.getClass().getName());
		super.onStop();
	}

	@Override
	protected void updateMenuItems(Menu menu) {
		// The three visibility hooks return false at this level, so these update items stay hidden
		// unless a subclass overrides them.
		menu.findItem(ViewIds.update_using_mentor_nw_menu_id).setVisible(this.isMentorMenuVisible());
		menu.findItem(ViewIds.update_using_mentor_as_hotspot_menu_id).setVisible(this.isHotspotMenuVisible());
		menu.findItem(ViewIds.update_from_server_menu_id).setVisible(this.isServerMenuVisible());
	}

	@Override
	public void onClick(View view) {
		try {
			// Tag 1020 is the one showAboutDialog gives the About close button. Any other tag goes
			// to the base handler. A failure in either path is logged, not thrown.
			int id = (Integer)view.getTag();
			if (id != 1020){
				super.onClick(view);
			}else{
				// Close button of the About dialog
				this.closePopupWindow();
			}
		} catch (Exception ex) {
			EzAppLibraryDebugUnit.logException(debugOption,"onClick", ex.getMessage(), ex);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		int id = item.getItemId();
		// Returning true marks the item as handled. Items not matched here fall through to the
		// base class result.
		if (id == ViewIds.usage_report_menu_id) {
			showUsageReport();
		}else if (id == ViewIds.update_using_mentor_nw_menu_id ||
				id == ViewIds.update_using_mentor_as_hotspot_menu_id ||
				id == ViewIds.update_from_server_menu_id) {
			startUpdateFromMenu(id);
		}else{
			return super.onMenuItemClick(item);
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
	@SuppressWarnings("deprecation")
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Any slider change is written at once to the system brightness setting, with the step
		// converted to the 0..255 scale.
		android.provider.Settings.System.putInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, stepToBrightness(progress));
	}

	public void setTextById(View rootView, int titleStrId) {
		// Resolves the string resource and shows it through the base showText on the given root
		// view.
		this.showText(rootView,this.getText(titleStrId).toString());
	}

	/**
	 * Maps a dismiss id to a follow-up action. Id 1001, which the About dialog registers, closes
	 * the popup. Id 1002 calls onAboutDismissed. Any other id does nothing.
	 */
	protected class DialogDismissListener implements PopupWindow.OnDismissListener {
		private int dialogId = -1;

		public DialogDismissListener(int dialogId) {
			this.dialogId = dialogId;
		}

		@Override
		public void onDismiss() {
			if (this.dialogId == 1001) {
				closePopupWindow();
			}
			else if (this.dialogId == 1002) {
				onAboutDismissed();
			}
		};
	}

	//
	// Other protected functions only
	//
	protected void configureListView(CustomListView lvwItems, int bgResId, ArrayList<CustomListView.ListItem> items,
									 int visibleItems, int itemTextSize, boolean useLineSpacing,
									 int itemTextColor, int defaultIconRes,
									 int gridColWidth, int itemRowHeight, AdapterView.OnItemClickListener onItemClickListener, AdapterView.OnItemLongClickListener onItemLongClickListener) {
		// A null click listener leaves any earlier listener in place. A null long-click listener
		// turns long clicks off altogether, and a background id of 0 keeps the current background.
		if (onItemClickListener != null) {
			lvwItems.setOnItemClickListener(onItemClickListener);
		}

		if (onItemLongClickListener == null) {
			lvwItems.setLongClickable(false);
		}
		else {
			lvwItems.setOnItemLongClickListener(onItemLongClickListener);
		}

		if (bgResId != 0) {
			lvwItems.setBackgroundResource(bgResId);
		}

		lvwItems.setItems(items, visibleItems, itemTextSize, useLineSpacing,
				itemTextColor, defaultIconRes,
				gridColWidth, itemRowHeight);
	}

	@SuppressLint("NewApi")
	protected void setLockTaskMode(boolean bLock) {
		try {
			// Lock-task mode is only touched on API 22 with device-id mode enabled. On every other
			// device both calls do nothing.
			if (this.app.isDeviceIdEnabled() && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
				if (bLock) {
					// Lock-task mode is started only when it is not already active and not
					// disabled, and stopped only when active, so repeated calls are harmless.
					if (!EzAppRelatedUtils.isInLockTaskMode(this) && !EzAppRelatedUtils.isLockTaskDisabled()) {
						this.startLockTask();
					}
				} else if (EzAppRelatedUtils.isInLockTaskMode(this)) {
					this.stopLockTask();
				}
			}
		} catch (Exception ex) {
			EzAppLibraryDebugUnit.logException(debugOption,"lockTask", "lockTask Failed : bLock = " + bLock + "\n" + ex.getMessage(), ex);
		}
		catch (Throwable t) {
			// Errors beyond Exception are caught too and wrapped, because the logger takes an
			// Exception. Nothing propagates to the caller.
			EzAppLibraryDebugUnit.logException(debugOption,"lockTask", "lockTask Failed : bLock = " + bLock + "\n" + t.getMessage(), new Exception(t));
		}
	}

	protected void showUsageReport() {
		// Not defined at this base level; overridden in subclasses.
	}

	// Builds and shows the About dialog
	@SuppressLint("InflateParams")
	@SuppressWarnings("deprecation")
	protected void showAboutDialog(String versionName, Typeface typeFace) {
		TextView txtView = null;
		String schoolName = null;
		MultiColorTextView txtViewMls = null;
		String modeString = null;
		String endCodeString = null;

		boolean isDeviceIdEnabled = this.app.isDeviceIdEnabled();
		boolean isTabletDevice = this.app.isTabletDevice();
		// Text size is 14 on tablets and 10 on other devices. The same size applies to the title,
		// the body and every field in aboutFieldIds.
		int aboutFontSizeDp = isTabletDevice ? 14 : 10;

		View aboutPopupLayout  = View.inflate(this, LayoutIds.about_dialog, null);
		
		this.styleText(aboutPopupLayout, ViewIds.aboutDialogTitleId, aboutFontSizeDp, Color.BLACK,typeFace,false);
		txtView = (TextView)aboutPopupLayout.findViewById(ViewIds.aboutDialogTitleId);
		String appName = getText(StringResourceIds.app_name).toString();
		// The version resource is used as a format pattern, with versionName as its argument.
		String appVersion =  String.format(getText(StringResourceIds.app_versionStrId).toString(), versionName);
		txtView.setText(appName + " " + appVersion);
							
		this.styleText(aboutPopupLayout, ViewIds.aboutDialogTextId, aboutFontSizeDp, AppColors.colorDarkRed,typeFace,false);

		// Other fields of the dialog
		for (int eachViewId : aboutFieldIds) {
			this.styleText(aboutPopupLayout, eachViewId, aboutFontSizeDp, Color.BLACK,typeFace,false);
		}

		// Step 1.0 : Add the Listener
		this.setClickListener(aboutPopupLayout, ViewIds.aboutCloseButtonId, 1020, this, true);

		// Step 2.0 : Create PopupWindow
		int width =  ScreenDimens.fullWidth;
		// With device-id mode enabled the popup fills the screen. Otherwise it takes the wide
		// width, or the parent width when the screen is narrower than that, and wraps its height.
		int height = ScreenDimens.fullHeight;
		if (!isDeviceIdEnabled ) {
			width   = ScreenDimens.wideWidth;
			if (ScreenDimens.screenWidth < width) {
				width = LayoutParams.MATCH_PARENT;
			}
			height  = LayoutParams.WRAP_CONTENT;
		}
		this.popupWindow = new AlertPopupWindow(this.getApplicationContext(),
			aboutPopupLayout, width, height, true, true);

		this.popupWindow.applyBackground(this, DrawableIds.about_dialog_bgnd);
		popupWindow.setOnDismissListener(new DialogDismissListener(1001));
		// The popup is shown before its fields are filled in. The code below changes the same
		// inflated views, so the values still appear in the open dialog.
		popupWindow.showAtLocation(this.getRootView(), Gravity.CENTER, ScreenDimens.spacingExtra, ScreenDimens.gapSmall);

		View detailsView = aboutPopupLayout.findViewById(ViewIds.containerLayoutId);
		boolean isDevId = this.app.isDeviceIdCheckEnabled();
		// The name and device-index rows are filled only when the device-id check is on. A null
		// value leaves the row's layout text as it is, while a disabled check hides both label and
		// value.
		if (isDevId) {
			schoolName = this.app.getModeLabel();
			if (schoolName != null) {
				txtView = (TextView)aboutPopupLayout.findViewById(ViewIds.schoolNameId);
				txtView.setText("" + schoolName);
				txtView.setTextColor(AppColors.colorGreen);
			}

			endCodeString = this.app.getEndCode();
			if (endCodeString != null) {
				txtView = (TextView) aboutPopupLayout.findViewById(ViewIds.deviceIndexId);
				txtView.setText("" + endCodeString);
				txtView.setTextColor(AppColors.colorGreen);
			}
		}
		else {
			detailsView.findViewById(ViewIds.schoolNameLabelId).setVisibility(View.GONE);
			detailsView.findViewById(ViewIds.schoolNameId).setVisibility(View.GONE);
			detailsView.findViewById(ViewIds.deviceIndexLabelId).setVisibility(View.GONE);
			detailsView.findViewById(ViewIds.deviceIndexId).setVisibility(View.GONE);
		}

		// License, battery and brightness rows appear only on tablet-sized devices with device-id
		// mode enabled. Otherwise the license rows and the whole battery layout are hidden.
		if (isDeviceIdEnabled && DeviceInfo.isTabletSized()) {
			txtViewMls = (MultiColorTextView)aboutPopupLayout.findViewById(ViewIds.licenseValidityId);
			modeString = this.app.getStartCode();
			String dateString = "   Current date : ";
			String actualDateString = DateUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss");
			if (modeString != null) {
				txtViewMls.appendText(modeString, AppColors.colorGreen, false);
			}
			// The license line is built from coloured segments: the start code if present, a
			// grey-labelled "Current date", then the formatted current time.
			txtViewMls.appendText(dateString, AppColors.colorDateLabel, false);
			txtViewMls.appendText(actualDateString, AppColors.colorGreen, true);

			int batteryLevel = this.app.getBatteryLevel();
			// A negative battery level is shown as 0%. Levels below DeviceInfo.lowBatteryPercent
			// are shown in red, all others in green.
			if (batteryLevel < 0) batteryLevel = 0;
			txtView = (TextView)aboutPopupLayout.findViewById(ViewIds.batteryStatusId);
			txtView.setText("" + batteryLevel + "%");
			if (batteryLevel < DeviceInfo.lowBatteryPercent) {
				txtView.setTextColor(Color.RED);
			}
			else {
				txtView.setTextColor(AppColors.colorGreen);
			}
			SeekBar seek = (SeekBar)aboutPopupLayout.findViewById(ViewIds.brightnessId);
			// The slider has 11 steps (0..10), matching the scale that stepToBrightness and
			// getBrightnessStep convert to and from.
			seek.setMax(10);
			seek.setProgress(getBrightnessStep());
			// This activity is the listener, so dragging the slider goes straight to
			// onProgressChanged and the system setting.
			seek.setOnSeekBarChangeListener(this);
		}
		else {
			detailsView.findViewById(ViewIds.licenseValidityLabelId).setVisibility(View.GONE);
			detailsView.findViewById(ViewIds.licenseValidityId).setVisibility(View.GONE);

			detailsView.findViewById(ViewIds.batteryStatusLayoutId).setVisibility(View.GONE);
		}

		// Updating the Server info

		String packageName =  this.app.getPackageName();
		// With a null package name the serial number row keeps its layout text. The speech engine
		// status is appended only when both values are present.
		if (packageName != null) {
			txtView = (TextView)aboutPopupLayout.findViewById(ViewIds.deviceSerialNumId);
			txtView.setTextColor(AppColors.colorGreen);
			String ttsInitStatus = this.app.getTtsInitStatus();
			if (ttsInitStatus != null) {
				txtView.setText("" + packageName + " (" + ttsInitStatus + ")");
			}
			else {
				txtView.setText("" + packageName);
			}
		}
	}

	/**
	 * Only reached through a DialogDismissListener with id 1002, not through the About dialog's
	 * own listener.
	 */
	protected void onAboutDismissed() {
	// To be overriden in subclass, if any processing is needed after removal the About dialog
	}

	protected String getUpdateAction() {
		// Overridden in subclasses to supply the update intent action
		return null;
	}

	// Asks for confirmation of the chosen update, or runs it directly
	protected void startUpdateFromMenu(int id) {
		// With device-id mode enabled, the menu item picks both the message and the confirm id.
		// Mentor network maps to 100011, server to 100013, and hotspot or anything else to 100012.
		// The hotspot item also gets its own message.
		if (this.app.isDeviceIdEnabled()) {
			int stringId = StringResourceIds.updateStrId;
			if (id == ViewIds.update_using_mentor_as_hotspot_menu_id) {
				stringId = StringResourceIds.updateUsingHotspotStrId;
			}

			int confirmId = 100012;
			if (id == ViewIds.update_using_mentor_nw_menu_id) {
				confirmId = 100011;
			}
			else if (id == ViewIds.update_from_server_menu_id) {
				confirmId = 100013;
			}

			this.showConfirmDialog(this.getRootView(),
					stringId, getText(StringResourceIds.ezAppUpdateFullConfirmStrId).toString(),
					confirmId);
		}
		else if (this.app.isMentor()) {
			// On a mentor device every update item asks for confirmation under the server id
			// 100013.
			this.showConfirmDialog(this.getRootView(),
					StringResourceIds.updateStrId, getText(StringResourceIds.ezAppUpdateFullConfirmStrId).toString(),
					100013);
		}
		else {
			// Without device-id or mentor mode there is no confirmation. The subclass receives
			// only whether the mentor-network item was chosen.
			this.runUpdateDirect(id == ViewIds.update_using_mentor_nw_menu_id);
		}
	}
	protected void runUpdateDirect(boolean isUpdateClick) {
		// To be overriden at subclass
	}

	// Starts the update without mirror credentials
	protected void startUpdateService(boolean forceFullUpdate, boolean isServerOption, boolean fromHotspot) {
		// Passes null credentials, so launchUpdateIntent adds no mirror extras.
		this.launchUpdateIntent(forceFullUpdate, isServerOption, fromHotspot, null, null);
	}

	// Launches the update activity
	protected void launchUpdateIntent(boolean forceFullUpdate, boolean isServerOption, boolean fromHotspot, String etutorUserId, String etutorPassword) {
		String updateAction = this.getUpdateAction();
		// The action comes from the subclass hook getUpdateAction.
		Intent myIntent = new Intent(updateAction);
		myIntent.putExtra("UPDATE_FORCE_FULL", forceFullUpdate);
		myIntent.putExtra("UPDATE_FROM_SERVER", isServerOption);
		myIntent.putExtra("UPDATE_USING_HOTSPOT", fromHotspot);
		// Mirror credentials are added only when both are non-null. A lone user id or password is
		// dropped.
		if (etutorUserId != null && etutorPassword != null) {
			myIntent.putExtra("EZ_MIRROR_USER_ID", etutorUserId);
			myIntent.putExtra("EZ_MIRROR_USER_PASSWORD", etutorPassword);
		}

		// 100020 is the request code under which the update activity's result returns to
		// onActivityResult.
		startActivityForResult(myIntent, 100020);
	}

	protected boolean isMentorMenuVisible() {
		return false;
	}

	protected boolean isHotspotMenuVisible() {
		return false;
	}

	protected boolean isServerMenuVisible() {
		return false;
	}

	protected boolean ensureLocationPermission() {
		// Applications that are not a BaseAppApplication are not checked, so the result stays
		// true.
		boolean result = true;
		if (this.app instanceof BaseAppApplication) {
			BaseAppApplication baseAppApp = (BaseAppApplication)this.app;
			if (!baseAppApp.hasNetworkPermissions()) {
				result = false;
				// Ask the user to grant them in the app settings
				this.app.makeToastFromId(StringResourceIds.locationPermNeededStrId, true);
				// Shows a toast and opens this app's system details screen, where the user can
				// grant the permissions. The caller gets false and should not go on.
				this.startActivity(baseAppApp.createAppSettingsIntent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS));
			}
		}

		return result;
	}

	//Base Helpers 
	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private int stepToBrightness(int progress) {
		// Maps step 0..10 to brightness 0..255
		float fNewBri = progress * 255.0f / 10.0f;
		EzAppLibraryDebugUnit.logDebug(debugOption,"getScreenBrightness","New Brightness = " + fNewBri + " Step = " + progress);
		// Example: step 5 gives 5 * 255 / 10 = 127.5, which rounds to 128.
		return Math.round(fNewBri);
	}
	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private int getBrightnessStep() {
		// A missing setting reads as 0. Example: a brightness of 128 gives 128 * 10 / 255 ≈ 5.02,
		// which rounds back to step 5.
		float fCurrentBri = android.provider.Settings.System.getInt(getContentResolver() ,android.provider.Settings.System.SCREEN_BRIGHTNESS, 0);
		int currentStep = Math.round(fCurrentBri * 10.0f / 255.0f);
		EzAppLibraryDebugUnit.logDebug(debugOption,"getScreenBrightness","Current Brightness = " + fCurrentBri + " fStep = " + (fCurrentBri * 10.0f / 255.0f));
		return currentStep;
	}

	//
	// On Confirm
	//
	@SuppressWarnings("deprecation")
	@Override
	public void onConfirmResult(boolean confirmed, int confirmId) {
		// For the three update ids, the answer picks the update type, not whether to run it.
		// Confirming forces a full update and declining starts a normal one. Id 100013 selects
		// server mode and 100012 selects hotspot mode.
		if (confirmId == 100013 ||
				confirmId == 100011 ||
				confirmId == 100012) {
			this.startUpdateService(confirmed, confirmId == 100013, confirmId == 100012);
		}
		else if (confirmId == 100010) {
			// 100010 exits the app, using the app code's package name, but only when confirmed.
			// All other ids go to the base class.
			if (confirmed) {
				EzAppRelatedUtils.exitApp(this, this.app.getAppCode().getPackageName());
			}
		}
		else {
			super.onConfirmResult(confirmed, confirmId);
		}
	}
}
