/*
 * Holds app-wide pixel sizes in public static fields, which loadDimensions fills from dimension
 * resources and from the screen size kept by DeviceInfo. Each field keeps its initializer, mostly
 * 0, until initDimensions or loadDimensions runs. DeviceInfo.setDisplayMetrics should run before
 * that, or the screen-based values come from DeviceInfo's 1280 by 800 and xhigh-density defaults.
 * Calling loadDimensions again, for example after a rotation, recomputes every field it assigns.
 */
package com.taldetia.ezappframework.device;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.taldetia.ezappframework.DimenIds;

/********************************************************************************
 * 
 * 	ScreenDimens.java -  All screen dimensions for the app - generated dynamically
 * 				based on device resolution etc., read from dimen.xml file
 * 
 ********************************************************************************/
public class ScreenDimens 
{
	public static int dpTwo;			// 2dp
	public static int dpThree;			// 3dp
	/**
	 * Each dp field holds the pixel size, truncated to int, of the dimen resource assigned to it
	 * in loadDimensions.
	 */
	public static int dpFive;
	public static int dpSix;
	public static int dpTen;
	public static int dpFifteen;
	public static int dpTwenty;				// 20dp
	public static int dpTwentyFive;
	public static int dpThirty;
	public static int dpThirtyFive;
	public static int dpForty;
	public static int dpFifty;
	public static int dpSixty;
	public static int dpSeventy;
	public static int dpEighty;
	public static int dpHundred;
	public static int dpHundredFifty;
	public static int dpTwoHundred;
	public static int dpTwoHundredFifty;
	public static int dpThreeHundred;
	public static int dpFourHundred;
	public static int dpFourHundredFifty;
	public static int dpSixHundred;
	public static int dpSevenHundredTwentyFive;

	/**
	 * Derived sizes, recomputed by loadDimensions from the dp fields or from the screen size.
	 */
	public static int dialogHeight = 0;
	public static int dialogWidthLarge = 0;

	public static int gapTiny = 0;
	public static int gapTinyAlt = 0;
	public static int gapSmall = 0;
	public static int gapMedium = 0;
	public static int paddingLarge = 0;
	public static int paddingSmall = 0;
	public static int rowHeight = 0;
	public static int margin;
	public static int tinyPadding = 0;
	public static int fullWidth;
	public static int wideWidth;
	public static int contentWidth = 0;
	public static int fullHeight = 0;
	
	public static int iconSize = 0;
	public static int buttonWidth = 0;	
	public static int buttonHeight = 0;

	public static int cardWidth = 0;
	public static int listItemHeight;
	public static int listItemMinHeight = 0;
	public static int tabletWidth = 0;

	public static int portraitWidth;
	public static int portraitHeight;

	/**
	 * Screen size after the optional swap in loadDimensions.
	 */
	public static int screenWidth; 
	public static int screenHeight; 
	
	public static int spacingExtra;
	
	public static float ratioLarge = 2.5f;
	public static float ratioSmall = 0.8f;
	

	/********************************************************************************
	 * 
	 *		initDimensions() - initialize dimensions first time
	 * 
	 ********************************************************************************/
	public static void initDimensions(Context context)
	{
		// Loads without the orientation swap, so screenWidth and screenHeight equal DeviceInfo's
		// values as they are.
		loadDimensions(context, false);
	}
	
	/********************************************************************************
	 * 
	 *		loadDimensions()
	 * 
	 ********************************************************************************/
	public static void loadDimensions(Context context, boolean changeOrientation)
	{
		// These are 1280 by 800 unless setDisplayMetrics ran earlier.
		int width = DeviceInfo.getScreenWidth();
		int height = DeviceInfo.getScreenHeight();
		screenWidth = width;
		screenHeight = height;
		
		// With changeOrientation and a portrait size, the width takes the height and the height
		// becomes 90% of the width: 1080x1920 gives screenWidth 1920 and screenHeight
		// (int)(1080*0.9f) = 972.
		if (changeOrientation && height > width)
		{
			// Switch width and height
			screenWidth = height;
			screenHeight = (int)(width * 0.9f);
		}

		/* Load A Standard set of dimensions from ../ezappframework dimens file. */
		Resources res = context.getResources();

		// getDimension returns pixels as a float for the current density, and the cast truncates,
		// so a 10dp resource at density 2.625 is 26.25 and is stored as 26.
		dpTwo = (int) res.getDimension(DimenIds.two_dp);

		dpThree = (int) res.getDimension(DimenIds.three_dp);
		dpFive = (int) res.getDimension(DimenIds.five_dp);
		dpSix = (int) res.getDimension(DimenIds.six_dp);
		dpTen = (int) res.getDimension(DimenIds.ten_dp);
		dpFifteen = (int) res.getDimension(DimenIds.fifteen_dp);
		dpTwenty = (int) res.getDimension(DimenIds.twenty_dp);
		dpTwentyFive = (int) res.getDimension(DimenIds.twenty_five_dp);
		dpThirty = (int) res.getDimension(DimenIds.thirty_dp);

		res.getDimension(DimenIds.thirty_two_dp);

		dpThirtyFive = (int) res.getDimension(DimenIds.thirty_five_dp);
		dpForty = (int) res.getDimension(DimenIds.forty_dp);
		dpFifty = (int) res.getDimension(DimenIds.fifty_dp);

		res.getDimension(DimenIds.fifty_five_dp);

		dpSixty = (int) res.getDimension(DimenIds.sixty_dp);
		dpSeventy = (int) res.getDimension(DimenIds.seventy_dp);

		res.getDimension(DimenIds.seventy_five_dp);

		dpEighty = (int) res.getDimension(DimenIds.eighty_dp);
		dpHundred = (int) res.getDimension(DimenIds.hundred_dp);

		res.getDimension(DimenIds.hundred_and_thirty_dp);
		dpHundredFifty = (int) res.getDimension(DimenIds.hundred_and_fifty_dp);
		res.getDimension(DimenIds.hundred_and_sixty_dp);

		res.getDimension(DimenIds.hundred_and_seventy_dp);
		res.getDimension(DimenIds.hundred_and_seventy_dp);
		res.getDimension(DimenIds.hundred_and_seventy_five_dp);

		dpTwoHundred = (int) res.getDimension(DimenIds.two_hundred_dp);
		res.getDimension(DimenIds.two_hundred_and_forty_dp);
		dpTwoHundredFifty = (int) res.getDimension(DimenIds.two_hundred_and_fifty_dp);

		dpThreeHundred = (int) res.getDimension(DimenIds.three_hundred_dp);

		res.getDimension(DimenIds.three_hundred_and_fifty_dp);

		dpFourHundred = (int) res.getDimension(DimenIds.four_hundred_dp);
		res.getDimension(DimenIds.four_hundred_and_twenty_dp);
		dpFourHundredFifty = (int) res.getDimension(DimenIds.four_hundred_and_fifty_dp);

		res.getDimension(DimenIds.five_hundred_and_sixty_dp);

		dpSixHundred = (int) res.getDimension(DimenIds.six_hundred_dp);
		res.getDimension(DimenIds.six_hundred_and_twenty_dp);

		dpSevenHundredTwentyFive = (int) res.getDimension(DimenIds.seven_hundred_and_twenty_five_dp);
		res.getDimension(DimenIds.eight_hundred_dp);
		int densityDpi = DeviceInfo.getDensityDpi();
		// contentWidth takes dpFourHundred at or below 320 dpi, which includes the default when no
		// metrics were set, and dpTwoHundredFifty on denser screens.
		if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) 
		{
			contentWidth = dpFourHundred;
		} 
		else 
		{
			contentWidth = dpTwoHundredFifty;
		}

		// The screen-derived fields below use screenWidth and screenHeight after any swap. With
		// 1920 by 972, fullHeight is (int)(972*0.95f) = 923 and dialogWidthLarge is
		// (int)(1920*0.92f) = 1766.
		iconSize = buttonHeight = dpHundred;

		densityDpi = DeviceInfo.getDensityDpi();

		// Full width - entire screen width
		fullWidth = ScreenDimens.screenWidth;
		
		// Wide width
		wideWidth = dpSevenHundredTwentyFive;

		// Full height - 95% of screen height
		fullHeight = (int)(ScreenDimens.screenHeight * 0.95f);

		// Gap of 15dp
		gapSmall = dpFifteen;

		// Row height is same as icon size
		rowHeight = dpHundred;

		listItemMinHeight = listItemHeight = dpFifty;
		
		// Tiny gap of 10dp; the alternate is 45% of screen height
		gapTiny = dpTen;
		// With a screenHeight of 972 this gives (int)437.4 = 437.
		gapTinyAlt = (int)(ScreenDimens.screenHeight * 0.45f);

		// 92% of screen width
		dialogWidthLarge = (int)(ScreenDimens.screenWidth * 0.92f);

		// Dialog height of 10dp
		dialogHeight = dpTen;

		DeviceInfo.getDensityDpi();

		// Regular gap of 20dp
		gapMedium = dpTwenty;

		// Padding large same as gapMedium
		paddingLarge = dpTwenty;

		// Padding small 10dp
		paddingSmall = dpTen;

		// Regular alternate button width 80dp
		buttonWidth = dpEighty;
		
		// Tiny padding same as padding small
		tinyPadding = paddingSmall;

		// Margin of 20dp
		margin = dpTwenty;

		cardWidth = dpTwoHundred;
		tabletWidth = dpSixHundred;
		// The portrait sizes copy the screen values after any swap, so with changeOrientation they
		// hold the swapped size.
		portraitWidth = ScreenDimens.screenWidth;
		portraitHeight = ScreenDimens.screenHeight;

	}
}
