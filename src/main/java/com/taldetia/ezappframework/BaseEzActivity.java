/*
 * Gives every screen common behaviour built on Activity callbacks: onCreate caches the
 * application, onContentChanged finds the speech player view, and the menu key opens the options
 * popup. Item clicks in that popup are dispatched back into overridable hooks. Subclasses
 * customise through those hooks (access checks, menu style, score sending, About content,
 * confirmation answers) rather than through the dispatch. Confirmation popups send the chosen
 * button to onConfirmResult with the caller's id. Click bindings tag views and point them at this
 * activity's onClick, which only logs unless overridden.
 */
package com.taldetia.ezappframework;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.taldetia.ezappframework.customwidgets.AlertPopupWindow;
import com.taldetia.ezappframework.customwidgets.CustomTitleBar;
import com.taldetia.ezappframework.customwidgets.PopupAlert;
import com.taldetia.ezappframework.device.ScreenDimens;
import com.taldetia.ezappframework.util.EzAppLibraryConstants.eToastType;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit;
import com.taldetia.ezappframework.util.ToastHelper;

/**
 * Base of every screen: the application under its two names, the options menu shown as a popup
 * on the menu key, confirmation popups, toasts, the About popup and click binding by tag.
 */
public abstract class BaseEzActivity extends Activity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
	/**
	 * Label and flag used for all of this class's debug output.
	 */
	private static final EzAppLibraryDebugUnit.eDebugOptionInClass debugOption = EzAppLibraryDebugUnit.eDebugOptionInClass.EzAppsBaseActivity;

	/**
	 * One application object under both names; onCreate sets the two.
	 */
	protected BaseEzApplication app = null;
	protected BaseEzApplication application = null;
	protected String appTitle = null;
	/**
	 * Holds the challenge popup made by startChallenge; closePopupWindow dismisses it and clears
	 * the field.
	 */
	protected AlertPopupWindow popupWindow = null;
	protected AlertPopupWindow aboutPopup = null;
	/**
	 * The view that plays speech on this screen (id player in the content), else the content view.
	 */
	protected View speechPlayer = null;

	/**
	 * The confirmation popup made by the latest showConfirmDialog call; read by hasOpenAlert and
	 * by showConfirmation's icon step.
	 */
	private PopupAlert confirmAlert = null;

	//
	// Hooks for subclasses
	//
	protected boolean isNotMentor() {
		return true;
	}

	protected boolean isFullAccess() {
		return true;
	}

	protected boolean isSlideMenuEnabled() {
		return true;
	}

	protected boolean isLargeScreen() {
		// Relies on app, so it must not be called before onCreate has run.
		return app.isTabletDevice();
	}

	protected int getLogoResId() {
		return 0;
	}

	/** Style of the options popup menu, -1 for the default. */
	protected int getMenuStyle() {
		return -1;
	}

	protected boolean usesCustomLayout() {
		return false;
	}

	protected boolean hasCustomToolbar() {
		return false;
	}

	protected boolean canUpload() {
		return false;
	}

	protected boolean canSubmitScores() {
		return false;
	}

	/** Shows or hides the menu items this screen handles. */
	protected void updateMenuItems(Menu menu) {
		// Each findItem result is used directly, so options_menu must contain all four ids or this
		// throws; showOptionsMenu catches and logs that, and the menu is then not shown.
		menu.findItem(ViewIds.edit_profile_menu_id).setVisible(isFullAccess());
		menu.findItem(ViewIds.taldetia_apps_menu_id).setVisible(isNotMentor());
		menu.findItem(ViewIds.send_score_menu_id).setVisible(canSubmitScores());
		menu.findItem(ViewIds.check_scholarship_menu_id).setVisible(canUpload());
	}

	/** Sends the scores (true) or checks the reward status (false). */
	protected void sendScores(boolean forceSubmitAllScores) {
	}

	/** Loads what the About item shows on screens without their own About dialog. */
	protected void loadContent() {
	}

	public void showAboutDialog() {
		loadContent();
	}

	/** Answer to a confirmation popup; by default handed on to confirmationAlertResponse. */
	public void onConfirmResult(boolean confirmed, int confirmId) {
		confirmationAlertResponse(confirmed, confirmId);
	}

	public void confirmationAlertResponse(boolean response, int replyType) {
	}

	//
	// Activity
	//
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both fields point at the same object; the cast requires the running Application to be a
		// BaseEzApplication, else a ClassCastException ends onCreate.
		app = application = (BaseEzApplication)getApplication();
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// Runs after each setContentView, so the player lookup follows layout changes; falling
		// back to the content view keeps speechPlayer non-null.
		speechPlayer = findViewById(ViewIds.player);
		if (speechPlayer == null) {
			speechPlayer = getRootView();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is consumed only when the slide menu is enabled; otherwise it reaches the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU && isSlideMenuEnabled()) {
			showOptionsMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Shows options_menu as a popup menu over the screen. */
	protected void showOptionsMenu() {
		try {
			int style = getMenuStyle();
			// With -1 the two-argument constructor is used; any other value is passed as the
			// popup's style resource, with no gravity and no style attribute.
			PopupMenu menu = (style == -1) ? new PopupMenu(this, getRootView())
					: new PopupMenu(this, getRootView(), Gravity.NO_GRAVITY, 0, style);
			menu.inflate(MenuIds.options_menu);
			// Visibility is set after inflating, so each screen's hooks decide which items this
			// popup shows.
			updateMenuItems(menu.getMenu());
			menu.setOnMenuItemClickListener(this);
			menu.show();
		} catch (Exception ex) {
			EzAppLibraryDebugUnit.logException(debugOption, "showOptionsMenu", ex.getMessage(), ex);
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// The five known ids return true; about opens the About content, the send item calls
		// sendScores(true) and the reward item sendScores(false). Any other id returns false,
		// reporting the click as not handled.
		int id = item.getItemId();
		if (id == ViewIds.about_menu_id) {
			showAboutDialog();
		} else if (id == ViewIds.edit_profile_menu_id) {
			returnToProfiles();
		} else if (id == ViewIds.taldetia_apps_menu_id) {
			// The action string comes from the application, so each app names its own apps-list
			// screen.
			startActivity(new Intent(app.getAppsListActivityAction()));
		} else if (id == ViewIds.send_score_menu_id) {
			sendScores(true);
		} else if (id == ViewIds.check_scholarship_menu_id) {
			sendScores(false);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View view) {
		// Default for views bound with this activity as listener; subclasses override it to act on
		// view.getTag(), which setClickListener sets.
		EzAppLibraryDebugUnit.logDebug(debugOption, "onClick", "No handling for tag " + view.getTag());
	}

	/** Opens the profile screen of the application for a result. */
	protected void returnToProfiles() {
		// The profile screen's answer comes back to onActivityResult under request code 100030.
		startActivityForResult(new Intent(app.getProfileActivityAction()), 100030);
	}

	/** Shows the challenge picture in a popup that closes on an outside touch. */
	protected void startChallenge(int drawableResId) {
		ImageView challengeView = new ImageView(this);
		challengeView.setImageResource(drawableResId);
		// Kept in popupWindow so closePopupWindow can dismiss it later.
		popupWindow = new AlertPopupWindow(this, challengeView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true, true);
		popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
	}

	//
	// Views
	//
	/** The content view of the window. */
	public View getRootView() {
		return findViewById(android.R.id.content);
	}

	/** The screen's own layout, the first child of the content view. */
	protected View getGameView() {
		// Returns null while no layout is set, since the content view then has no child.
		return ((ViewGroup)getRootView()).getChildAt(0);
	}

	/** Puts the text in the title bar inside rootView (or the screen) and as the activity title. */
	protected void showText(View rootView, String text) {
		// A null rootView searches the whole screen; a layout without titleBar still gets the
		// activity title set below.
		CustomTitleBar titleBar = (CustomTitleBar)((rootView != null) ? rootView : getRootView()).findViewById(ViewIds.titleBar);
		if (titleBar != null) {
			titleBar.getTitleTextView().setText(text);
		}
		setTitle(text);
	}

	/** Shows the title string in the title bar of the given layout. */
	protected void applyStyle(View layout, int titleStrId) {
		showText(layout, getText(titleStrId).toString());
	}

	/** Text size (dp), colour, typeface and bold of the TextView viewId inside parentView. */
	protected void styleText(View parentView, int viewId, int textSizeDp, int color, Typeface typeface, boolean bold) {
		TextView textView = (TextView)parentView.findViewById(viewId);
		// COMPLEX_UNIT_DIP makes the size scale with screen density: 16 becomes 32 pixels at
		// density 2.0.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
		textView.setTextColor(color);
		// The given family is kept and only its bold or normal variant is picked; a null typeface
		// gets the default family in that style.
		textView.setTypeface(typeface, bold ? Typeface.BOLD : Typeface.NORMAL);
	}

	/** Tags the view viewId (in parentView, or the screen) and sets its click listener. */
	protected View setClickListener(View parentView, int viewId, int tag, View.OnClickListener listener, boolean enabled) {
		// A null parentView searches the activity's layout; the view must exist, as it is used
		// without a null check.
		View view = (parentView != null) ? parentView.findViewById(viewId) : findViewById(viewId);
		view.setTag(tag);
		view.setOnClickListener(listener);
		// A disabled view keeps its listener but takes no clicks until it is enabled again.
		view.setEnabled(enabled);
		return view;
	}

	protected View bindClickable(int viewId, int tag) {
		// Binds the view to this activity's onClick, enabled, searching the whole screen.
		return setClickListener(null, viewId, tag, this, true);
	}

	protected void initClickableView(int viewId, int tag) {
		bindClickable(viewId, tag);
	}

	protected void updateViewTag(int viewId, int tag) {
		// Changes only the tag, so the listener set earlier sees the new tag on its next click.
		findViewById(viewId).setTag(tag);
	}

	//
	// Popups and toasts
	//
	/** Asks to confirm the message; the answer comes to onConfirmResult with confirmId. */
	protected void showConfirmDialog(View parentView, int titleStrId, String message, final int confirmId) {
		// Each call makes a new popup and replaces confirmAlert, so hasOpenAlert only looks at the
		// latest one.
		confirmAlert = new PopupAlert(this, ScreenDimens.dialogWidthLarge, ViewGroup.LayoutParams.WRAP_CONTENT,
				titleStrId, message, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The popup is dismissed before the answer is delivered, so a handler can open a
				// new confirmation at once.
				confirmAlert.dismiss();
				// One listener serves both buttons: the answer is true only when the clicked view
				// is posButton, so any other button counts as a refusal.
				onConfirmResult(view.getId() == ViewIds.posButton, confirmId);
			}
		});
		confirmAlert.showAt(parentView, Gravity.CENTER, 0, 0);
	}

	/** Asks to confirm the message under the app's title; iconResId 0 means no icon. */
	protected void showConfirmation(View parentView, int iconResId, int messageStrId, int replyType) {
		// replyType travels as confirmId, so the answer reaches onConfirmResult, and by default
		// confirmationAlertResponse, with the same number.
		showConfirmDialog(parentView, StringResourceIds.app_name, getText(messageStrId).toString(), replyType);
		// confirmAlert was just set by showConfirmDialog, so the icon goes on this popup; its
		// content view must contain titleIconId.
		if (iconResId != 0) {
			((ImageView)confirmAlert.getContentView().findViewById(ViewIds.titleIconId)).setImageResource(iconResId);
		}
	}

	protected boolean hasOpenAlert() {
		// False before any confirmation has been shown and after the latest one is dismissed.
		return confirmAlert != null && confirmAlert.isShowing();
	}

	/**
	 * Shows a toast of the titled message; gravity -1 keeps the default placement. It has its own
	 * helper, so the app's next toast does not cancel it.
	 */
	public void showToast(View parentView, int titleStrId, String message, int gravity) {
		// The title and the message are joined by a newline into one text; the typeface comes from
		// the application.
		new ToastHelper(this, application.getTypeface()).showToast(getText(titleStrId) + "\n" + message, true, eToastType.Info, gravity);
	}

	public void closePopupWindow() {
		// Clearing the field makes a second call do nothing.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}
}
