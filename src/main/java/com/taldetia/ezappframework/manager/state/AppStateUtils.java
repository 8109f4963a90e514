/*
 * Wraps the system WifiManager to read and switch the Wi-Fi radio. It also reads the MAC address
 * of the wlan0 interface from the network interfaces, formatting its bytes as hex.
 */
package com.taldetia.ezappframework.manager.state;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device state used while reading the device id: the Wi-Fi radio, which must be on for its
 * MAC address to be read.
 */
public class AppStateUtils {

	private static WifiManager getWifiManager(Context context) {
		// Taken from the application context, so the service is not tied to an activity's
		// lifetime.
		return (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	/** Returns true when the Wi-Fi radio is on. */
	public static boolean isInitialized(Context context) {
		WifiManager wifiManager = getWifiManager(context);
		return wifiManager != null && wifiManager.isWifiEnabled();
	}

	/** Turns the Wi-Fi radio on or off (ignored by the system from API 29 on). */
	@SuppressWarnings("deprecation")
	public static void setDeviceState(Context context, boolean initialized) {
		WifiManager wifiManager = getWifiManager(context);
		if (wifiManager != null) {
			wifiManager.setWifiEnabled(initialized);
		}
	}

	/** Returns the MAC address of the Wi-Fi interface as aa:bb:cc:dd:ee:ff, or null. */
	public static String getWifiMacAddress() throws Exception {
		for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			// Only the interface named wlan0, in any letter case, is read; the first match
			// returns, and no match gives null.
			if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
				byte[] mac = networkInterface.getHardwareAddress();
				if (mac == null) {
					return null;
				}
				StringBuilder address = new StringBuilder();
				for (byte b : mac) {
					// A colon goes before every byte but the first, so six bytes give five colons.
					if (address.length() > 0) {
						address.append(':');
					}
					// Each byte becomes two lowercase hex digits, with negative bytes read as
					// unsigned: byte -1 gives ff, byte 10 gives 0a.
					address.append(String.format("%02x", b));
				}
				return address.toString();
			}
		}
		return null;
	}
}
