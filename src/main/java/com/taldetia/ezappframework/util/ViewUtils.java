/*
 * Posts an invalidate of the view to the activity's UI thread, so a redraw can be requested from
 * any thread.
 */
package com.taldetia.ezappframework.util;

import android.app.Activity;
import android.view.View;

/**
 * View helpers.
 */
public class ViewUtils {

	/** Redraws the view on the activity's UI thread. */
	public static void refreshView(Activity activity, final View view) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				view.invalidate();
			}
		});
	}
}
