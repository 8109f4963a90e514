/*
 * Common base for the game activities. onCreate sets the title and the application field, which
 * later code casts to the games application class. The logo, menu style and large-screen choice
 * come from device and app state. Score and message broadcasts go out through one shared intent.
 * The about popup is sized from settings, and any dimension larger than the screen is widened to
 * match the parent.
 */
package com.taldetia.ezgamesframework;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.taldetia.ezappframework.BaseEzActivity;
import com.taldetia.ezappframework.customwidgets.AlertPopupWindow;
import com.taldetia.ezappframework.device.ScreenDimens;
import com.taldetia.ezappframework.util.AppColors;
import com.taldetia.ezappmw.util.EzGamesInterfaceUtils;
import com.taldetia.ezgamesframework.utils.EzGamesFrameworkDebugUnit;
import com.taldetia.ezgamesframework.utils.SettingsLoader;

public abstract class EzGamesSuiteBaseActivity extends BaseEzActivity implements
		 View.OnClickListener {

	// Debug options and logging
	public static final EzGamesFrameworkDebugUnit.eDebugOptionInClass suiteDebugOption = EzGamesFrameworkDebugUnit.eDebugOptionInClass.EzGamesSuiteBaseActivity;

	/**
	 * One intent instance is shared by every activity and reused for all broadcasts from this
	 * class; each broadcast clears the extras of the one before.
	 */
	private static final Intent broadcastIntent = new Intent("com.taldetia.ezgames.BROADCAST");

	@Override
	protected boolean isLargeScreen() {
		return application.isTabletDevice() ||
				((EzGamesBaseApplication)application).shouldSkipDbCopy();
	}
	@Override
	protected int getLogoResId() {
		return DrawableResources.logo;
	}
	@Override
	protected int getMenuStyle() {
		// Tablets get -1 instead of the phone popup menu style.
		return application.isTabletDevice() ? -1 : StyleResources.PopupMenuForPhoneStyle;
	}
	protected void broadcastScore(EzGamesInterfaceUtils.EzGameScore gameScore) {
		// Clearing the extras first keeps a message id from an earlier broadcast out of a score
		// broadcast.
		broadcastIntent.replaceExtras((Bundle) null);
		broadcastIntent.putExtra("EzGameScoreMsg", new EzGamesInterfaceUtils.EzGameScoreForXfer(
				application.getUserIcSyStId(), application.getUserRollNumber(), gameScore));
		sendBroadcast(broadcastIntent);
	}
	/**
	 * Message broadcasts are sent only when the app was launched by the host app. Score broadcasts
	 * have no such check.
	 */
	protected void broadcastMessage(int msgId) {
		EzGamesBaseApplication eApp = (EzGamesBaseApplication)application;
		if (!eApp.isLaunchedByEzApp()) {
			return;
		}
		broadcastIntent.replaceExtras((Bundle) null);
		broadcastIntent.putExtra("EzGamesMsg", msgId);
		sendBroadcast(broadcastIntent);
	}

	public void applyLayout(View layout, int titleStrId) {
		applyStyle(layout, titleStrId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appTitle = this.getText(StringResources.app_name).toString();
		application = (EzGamesBaseApplication)this.getApplication();
	}

	@Override
	public void onResume() {
		EzGamesFrameworkDebugUnit.logMessage(suiteDebugOption, "onResume",
				"Resuming activity: " + this.getClass().getName());
		super.onResume();
	}

	@Override
	public void showAboutDialog() {
		View aboutView = View.inflate(this, LayoutResources.about_dialog_games, null);

		styleText(aboutView, IdResources.aboutDialogTitleId, 14, Color.BLACK,
				application.getTypeface(), false);
		TextView tv = (TextView)aboutView.findViewById(IdResources.aboutDialogTitleId);
		tv.setText(this.getText(StringResources.app_name).toString() + " " +
				String.format(this.getText(StringResources.app_versionStrId).toString(), application.getAppVersion()));
		styleText(aboutView, IdResources.aboutDialogTextId, 14, AppColors.colorDarkRed,
				application.getTypeface(), false);
		styleText(aboutView, IdResources.deviceIdTitleId, 14, Color.BLACK,
				application.getTypeface(), false);
		// The device id line is filled only in test mode.
		if (application.isTestMode()) {
			tv = (TextView)aboutView.findViewById(IdResources.deviceIdTitleId);
			tv.setText(this.getText(StringResources.deviceIdStrId).toString() + " :\n " +
					application.getClientDeviceId());
		}

		int width = SettingsLoader.aboutDialogWidth;
		int height = SettingsLoader.aboutDialogHeight;
		// Each dimension is checked on its own. A configured width of 900 on an 800-wide screen
		// becomes MATCH_PARENT, while the height stays as set.
		if (width > ScreenDimens.screenWidth) {
			width = LayoutParams.MATCH_PARENT;
		}
		if (height > ScreenDimens.screenHeight) {
			height = LayoutParams.MATCH_PARENT;
		}
		aboutPopup = new AlertPopupWindow(getApplicationContext(), aboutView, width, height, false, true);
		aboutPopup.applyBackground(this, DrawableResources.about_dialog_bgnd);
	 	aboutPopup.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
	}

	/**
	 * The default of 0 is passed as the icon to the confirmation dialogs in this code.
	 */
	protected int getAlertIcon() {
		return 0;
	}

}
