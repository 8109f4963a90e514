/*
 * A palette of color ints kept as static constants so views and helpers share the same colors.
 * ToastHelper uses colorDarkOrange for error text.
 */
package com.taldetia.ezappframework.util;

import android.graphics.Color;

public class AppColors {
	
	/**
	 * Color.rgb always sets alpha to 255, so these entries are as opaque as the argb(255, ...)
	 * ones.
	 */
	public static final int colorYellow =  Color.rgb(220, 220, 0);
	public static final int colorOrange = Color.argb(255, 255, 120, 30);
	public static final int colorDarkYellow = Color.argb(255, 192, 192, 0);
	public static final int colorGold = Color.argb(255, 255, 192, 0);
	
	public static final int colorGreen = Color.argb(255, 0, 128, 0);
	public static final int colorMediumGreen = Color.argb(255, 0, 176, 80);
	public static final int colorBrightGreen = Color.argb(255, 0, 192, 0);
	
	public static final int colorBlue = Color.argb(255, 0,  0, 255);
	public static final int colorSkyBlue = Color.argb(255, 9,  131, 231);
	
	public static final int colorBlack = Color.argb(255, 0,  0, 0);
	
	public static final int colorDarkOrange = Color.rgb(255, 128, 0);
	
	public static final int colorDarkRed = Color.rgb(192, 0, 0);

	public static final int colorSpringGreen = Color.argb(255, 0,  255, 128);
	public static final int colorAmber = Color.rgb(255, 187, 51);

	/**
	 * Uses the platform dark gray, the same shade ToastHelper puts behind toast text.
	 */
	public static final int colorDateLabel = Color.DKGRAY;

	public AppColors() {
	}

}
