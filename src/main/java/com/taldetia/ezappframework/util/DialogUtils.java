/*
 * Hides the soft keyboard of the window that rootView belongs to, using the activity's input
 * method service. The window token comes from rootView, so the view passed in decides which window
 * is targeted.
 */
package com.taldetia.ezappframework.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Dialog helpers.
 */
public class DialogUtils {

	/** Makes room for a dialog over rootView: hides the soft keyboard of its window. */
	public static void hideSoftKeyboard(Activity activity, View rootView) {
		InputMethodManager inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
	}
}
