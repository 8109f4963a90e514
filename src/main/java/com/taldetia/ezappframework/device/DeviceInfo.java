/*
 * Reports device facts: brand and model strings, screen size class, battery level, charging state
 * and a device identifier. The screen queries rely on static display metrics stored by
 * setDisplayMetrics, which also computes the screen diagonal in inches. Until setDisplayMetrics is
 * called, the size getters return fixed defaults. The identifier is an instance field that starts
 * as a time-based string; readUniqueDeviceId, readWifiMacAddress or setDeviceId replace it, and
 * getDeviceId2 reads it back.
 */
package com.taldetia.ezappframework.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.taldetia.eTutor.commonmin.utils.DateUtils;
import com.taldetia.ezappframework.manager.state.AppStateUtils;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit;

import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceInfo
{
	/**
	 * Used by getBatteryLevel and readUniqueDeviceId to reach system services.
	 */
	private Context context = null;
	/**
	 * Starts as a time-based string and is replaced by the read methods; it is left null if
	 * building that string throws.
	 */
	private String deviceId = null;
	
	// Screen size thresholds
	private static final EzAppLibraryDebugUnit.eDebugOptionInClass debugOption = EzAppLibraryDebugUnit.eDebugOptionInClass.EzDeviceManager;
	/**
	 * Diagonal thresholds in inches, plus a pixel threshold for either side, used by
	 * isScreenLargeEnough and isTabletSized.
	 */
	private static double tabletMinInches = 6.50;
	private static double phoneMinInches = 4.65f;
	private static int minScreenPixels = 1024;
	
	// Saved display metrics
	private static DisplayMetrics displayMetrics = null;
	/**
	 * Set by setDisplayMetrics and 0 until then, so both inch-based checks fail before that call.
	 */
	private static double screenInches = 0.0f;
	
	// Low battery percent
	public static int lowBatteryPercent = 20;
	
	
	/********************************************************************************
	 *  
	 * 	DeviceInfo() - Keep the context and set a default device id
	 *  
	 ********************************************************************************/
	public DeviceInfo(Context context)
	{
		this.context = context;
		
		// Initialize deviceId based on time
		try
		{
			// If DateUtils throws, the exception is swallowed and deviceId stays null.
			deviceId = "AppDevice_" + DateUtils.getCurrentTimeMillis();
		}
		catch (Exception e) 
		{
		}
	}
	
	/********************************************************************************
	 *  
	 * 	getBrand() - Get the device brand name
	 * 				for e.g. samsung etc.
	 * 
	 ********************************************************************************/
	public static String getBrand()
	{
		// Lowercased with a fixed English locale, so the result does not change with the device's
		// default locale.
		return android.os.Build.BRAND.trim().toLowerCase(Locale.ENGLISH);
	}
	
	/********************************************************************************
	 *  
	 * 	getModel() - Get the device model name
	 * 				for e.g. Note 10.1
	 * 
	 ********************************************************************************/
	public static String getModel()
	{
		// Spaces become underscores before lowercasing, so "Model X 10" becomes "model_x_10".
		return android.os.Build.MODEL.trim()
						.replace(" ", "_")
						.toLowerCase(Locale.ENGLISH);
	}
	
	/********************************************************************************
	 *  
	 * 	getDensityDpi() - Get the screen density in dpi
	 * 
	 ********************************************************************************/
	public static int getDensityDpi() 
	{
		// Fallback used before setDisplayMetrics is called; the height and width getters below
		// follow the same pattern with 800 and 1280.
		int densityDpi = DisplayMetrics.DENSITY_XHIGH;
		if (displayMetrics != null) 
		{
			densityDpi = displayMetrics.densityDpi;
		}
		return densityDpi;
	}

	/********************************************************************************
	 *  
	 * 	getScreenHeight()  - Get the device height
	 * 	 
	 ********************************************************************************/
	public static int getScreenHeight() 
	{
		int height = 800;

		if (displayMetrics != null) 
		{
			height = displayMetrics.heightPixels;
		}
		return height;
	}

	/********************************************************************************
	 *  
	 * 	getScreenWidth() - Get the device width
	 * 
	 ********************************************************************************/
	public static int getScreenWidth() 
	{
		int width = 1280;

		if (displayMetrics != null) 
		{
			width = displayMetrics.widthPixels;
		}
		return width;
	}

	/********************************************************************************
	 *  
	 * 	isScreenLargeEnough() - Estimate if this device has a big enough screen,
	 * 			by diagonal size or by pixel count
	 * 				  
	 ********************************************************************************/
	public static boolean isScreenLargeEnough(boolean mustBeHandHeld) 
	{
		boolean isLargeEnough = false;

		// True when the diagonal reaches the phone or tablet threshold, chosen by mustBeHandHeld,
		// or when either side has at least 1024 pixels. For 1080x1920 at 440 dpi both tests pass:
		// about 5.01 inches is at least 4.65, and 1080 is at least 1024. It reads displayMetrics
		// directly, so setDisplayMetrics must run first.
		if ( (screenInches >= (mustBeHandHeld ? phoneMinInches : tabletMinInches))
			|| displayMetrics.widthPixels >= minScreenPixels || displayMetrics.heightPixels >= minScreenPixels ) 
		{
			isLargeEnough = true;
		}

		return isLargeEnough;

	}
	
	/********************************************************************************
	 *  
	 * 	isTabletSized() - Estimate if this device is a tablet
	 * 			which is synonymous to having a big enough screen
	 * 				  
	 ********************************************************************************/
	public static boolean isTabletSized() 
	{
		return (screenInches >= tabletMinInches);
	}

	/********************************************************************************
	 *  
	 * 	isSpecialModel() - Check if model has special meaning, e.g., 
	 * 							Dell devices or the iBall o900-c
	 * 				  
	 ********************************************************************************/
	public static boolean isSpecialModel() 
	{
		boolean isSpecial = false;
		String brand = android.os.Build.BRAND.trim().toLowerCase(Locale.ENGLISH);
		// The brand literal is lowercased to match the lowercased brand. For this first brand the
		// model must match as well, while the second brand below matches on brand alone.
		if(brand.contains("iBall".toLowerCase())) 
		{
			String model = android.os.Build.MODEL.trim().toLowerCase(Locale.ENGLISH);
			if(model.contains("o900-c".toLowerCase())) 
			{
				isSpecial = true;
			}
		}
		else if (brand.contains("dell".toLowerCase()))
		{
			isSpecial = true;
		}
		return isSpecial;
	}
	
	/********************************************************************************
	 *  
	 * 	setDisplayMetrics() - Save display metrics and compute screen diagonal in inches
	 * 				  
	 ********************************************************************************/
	public static void setDisplayMetrics(DisplayMetrics metrics)
	{
		displayMetrics = metrics;
		int widthPixels = metrics.widthPixels;
		int heightPixels = metrics.heightPixels;
		// Pythagoras on each side in inches, with pixels divided by dpi: 1080/440 = 2.45 and
		// 1920/440 = 4.36 give sqrt(6.02 + 19.04), which is about 5.01 inches.
		screenInches = Math.sqrt(Math.pow((double) widthPixels / displayMetrics.xdpi, 2) + Math.pow((double) heightPixels / displayMetrics.ydpi, 2));
	}
	
	/********************************************************************************
	 *  
	 * 	getBatteryLevel() - Get battery level as a percentage
	 * 				  
	 ********************************************************************************/
	public int getBatteryLevel() 
	{
	    IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

	    // Registering a null receiver returns the last sticky battery broadcast without
	    // subscribing, or null if there is none.
	    Intent batteryStatus = context.registerReceiver(null, ifilter);

	    int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : 0;
	    int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : 0;

	    // Level over scale as a percentage, truncated by the int cast, so level 2 of scale 3 gives
	    // 66.67 and returns 66. With no broadcast both values are 0, 0/0f is NaN, and the cast
	    // turns NaN into 0.
	    float batteryPct = (level / (float)scale) * 100;
	    
	    return (int)batteryPct;
	}	
	
	public String getDeviceId2() 
	{
		return deviceId;
	}

	/********************************************************************************
	 *
	 * 	isCharging
	 *
 	 ********************************************************************************/
	public boolean isCharging(Context context) 
	{
		boolean isCharging = false;
		try
		{
	        // Any Throwable from the service lookup or from isCharging is swallowed and reported
	        // as not charging.
	        BatteryManager batteryManager = (BatteryManager)context.getSystemService(Context.BATTERY_SERVICE);
	        isCharging = batteryManager.isCharging();
		}
		catch(Throwable exception)
		{
			
		}
        return isCharging;
	}

	/********************************************************************************
	 *  
	 * 	isDellOrIBall()
	 * 				  
	 ********************************************************************************/
	public boolean isDellOrIBall() 
	{
		String brand = getBrand();
		getModel();

		// Matches either brand substring without checking the model, unlike isSpecialModel.
		return brand.contains("dell".toLowerCase())
				|| brand.contains("iBall".toLowerCase());
	}


	/********************************************************************************
	 *  
	 * 	readUniqueDeviceId() - 	Read device ID using reflection, to make the calls
	 * 							device model independent
	 * 				  
	 ********************************************************************************/
	public boolean readUniqueDeviceId() 
	{
		boolean isDeviceIdSet = false;
		
		// Cleared first, so an exception, an unmatched brand or a blank result leaves the id empty
		// and returns false; the earlier time-based value is lost either way.
		deviceId = "";
		
		try 
		{
			// SystemProperties is reached by reflection; get is static, so the receiver passed to
			// invoke is ignored.
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class);
			String brand = getBrand();
			getModel();
			
			String stag = null;
			
			// Dell: read the service tag from the system properties
			if (brand.contains("dell".toLowerCase()))
			{
				stag = (String) get.invoke(c, "ro.stagno");
				deviceId = stag;
			  
				// Falls back to a second property when the first one is null or blank.
				if ( stag == null || stag.trim().isEmpty() ) 
				{
					stag = (String) get.invoke(c, "ro.dell.service_tag");
					deviceId = stag;
				}
			}
			else if (brand.contains("iBall".toLowerCase()))
			{
				// "phone" is the value of Context.TELEPHONY_SERVICE.
				TelephonyManager mngr = (TelephonyManager) context.getSystemService("phone");
				deviceId = mngr.getDeviceId(); 
			}
			
			// The id counts as set only if it is non-blank after trimming.
			if (deviceId != null) 
			{
				deviceId = deviceId.trim();
				isDeviceIdSet = !deviceId.isEmpty();
			}
		} 
		catch (Exception exception) 
		{
			EzAppLibraryDebugUnit.logException(debugOption, "readUniqueDeviceId", exception.getMessage(), exception);
		}

		return isDeviceIdSet;
	}

	/********************************************************************************
	 * 
	 *		readWifiMacAddress()
	 * 
	 ********************************************************************************/
	public boolean readWifiMacAddress()
	{
		boolean isDeviceIdSet = false;
		try
		{
			// Get Device ID
			deviceId = AppStateUtils.getWifiMacAddress();
			
			// deviceId is overwritten even when the address is null, and true is returned only for
			// a non-blank value. If getWifiMacAddress throws, the previous id is kept.
			if ( deviceId != null )
			{
				deviceId = deviceId.trim();
				isDeviceIdSet = !deviceId.isEmpty();
			}
		} 
		catch (Exception exception) 
		{
			EzAppLibraryDebugUnit.logException(
					debugOption, 
					"readWifiMacAddress", 
					exception.getMessage(), 
					exception
					);
		}
		return isDeviceIdSet;
	}
	
	/**
	 * Stores the id as given, with no trimming or check.
	 */
	public void setDeviceId(String deviceId) 
	{
		this.deviceId = deviceId;
	}
}
