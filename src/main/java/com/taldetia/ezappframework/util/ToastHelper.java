/*
 * Shows custom-layout toasts in a given typeface and keeps at most one on screen: showToast
 * cancels the toast stored in the toast field before building and storing the next one. The
 * message comes either from a string resource or from plain text. Error-type toasts get dark
 * orange text, and every other type gets yellow text. A negative gravity keeps the default of
 * bottom, full width.
 */
package com.taldetia.ezappframework.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.taldetia.ezappframework.LayoutIds;
import com.taldetia.ezappframework.ViewIds;
import com.taldetia.ezappframework.device.DeviceInfo;
import com.taldetia.ezappframework.util.EzAppLibraryConstants.eToastType;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit.eDebugOptionInClass;

public class ToastHelper
{

	private static final eDebugOptionInClass debugOption = eDebugOptionInClass.MessageHelper;

	/**
	 * The last toast shown, or null after cancelToast. showToast and cancelToast both change it,
	 * so one instance tracks a single toast.
	 */
	protected Toast toast = null;
	private Context context;
	private Typeface typeface = null;

	/**
	 * Creates a ToastHelper.
	 *
	 * @param context
	 */
	public ToastHelper(Context context, Typeface typeface)
	{
		this.context = context;

		this.typeface = typeface;
	}

	@SuppressLint("ShowToast")
	private Toast buildToast(String msg, boolean isLong, int msgTextColor, int width, int height)
	{
		// Built on the application context, not the passed one.
		Toast toast = new Toast(context.getApplicationContext());
		int duration = (isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		toast.setDuration(duration);
		
		// The default placement. showToast replaces it when the caller passes a gravity of 0 or
		// more.
		int gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
		toast.setGravity(gravity, 0, 0);
		
		View toastView = View.inflate(context.getApplicationContext(), LayoutIds.custom_toast_view, null);

		TextView text = (TextView) toastView.findViewById(ViewIds.toastTextView);
		text.setTypeface(typeface);
		
		// Sizes are in points: 14 on tablet-sized devices and 10 otherwise.
		int textSize = DeviceInfo.isTabletSized() ? 14 : 10;
		text.setTextSize(TypedValue.COMPLEX_UNIT_PT, textSize);
		text.setTextColor(msgTextColor);
		
		text.setBackgroundColor(Color.DKGRAY);
		text.setText(msg);
		
		toast.setView(toastView);

		return toast;
	}//...private Toast buildToast

	public Toast showInfoToast(int stringId, boolean isLong)
	{
		return showToastFromResource(stringId, isLong, eToastType.Info);
	}

	public Toast showToastFromResource(int stringId, boolean isLong, eToastType toastType)
	{
		String msg = context.getResources().getText(stringId).toString();
		// -1 means the default bottom placement is kept.
		return showToast(msg, isLong, toastType, -1);
	}

	public Toast showInfoToastText(String msg, boolean isLong)
	{
		return showToast(msg, isLong, eToastType.Info, -1);
	}

	public Toast showToast(String msg, boolean isLong, eToastType toastType, int gravity)
	{
		try
		{
			int msgTextColor = Color.YELLOW;

			// If there is currently showing toast, cancel it first
			cancelToast();

			// A null toastType throws here. It is caught below, and the method returns null
			// because the old toast was already cancelled.
			switch (toastType)
			{
			case Error:
				msgTextColor = AppColors.colorDarkOrange;
				break;

			default:
				break;
			}
			
			// Build and show the toast
			Toast toast = buildToast(msg, isLong, msgTextColor, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// If specific gravity mode was specified, update new gravity to take effect			
			if(gravity >= 0)
				toast.setGravity(gravity, 0, 0);
			// Stored only after a successful build, so a failure leaves the field null rather than
			// pointing at the cancelled toast.
			this.toast = toast;
			
			toast.show();
		} //...try...
		catch (Exception excp)
		{
			// Cannot do much, at least put debug information
			EzAppLibraryDebugUnit.logDebug(debugOption, "displayToast", "Failed for message "+ msg);
		}

		return this.toast;
	}

	public void cancelToast()
	{
		if (toast != null)
		{
			toast.cancel();
			toast = null;
		}
	}

}// ...public class ToastHelper
