/*
 * Static helpers that read device, network and locale details from the Android framework and
 * return them as strings. The telephony lookups return null when the service is missing or the
 * operator code is too short. getNetworkType falls back to "Unknown", and getAndroidDeviceId falls
 * back to a random UUID.
 */
package com.zalmedor.greennet.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.TimeZone;
import java.util.UUID;

public class DeviceInfo {
	/**
	 * Null or empty input gives an empty string; otherwise only the first character is
	 * upper-cased, e.g. "abc" becomes "Abc".
	 */
	private static String capitalizeFirst(String input) {
		if (input == null || input.length() == 0)
			return "";

		char firstChar = input.charAt(0);
		if (!Character.isUpperCase(firstChar))
			return Character.toUpperCase(firstChar) + input.substring(1);
		else
			return input;
	}

	public static String getSdkVersion() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	public static String getMobileCountryCode(Context context) {
		TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		if (telephonyManager == null) {
			return null;
		}

		String networkOperator = telephonyManager.getNetworkOperator();

		// The operator string is a three-digit country code followed by the network code, so at
		// least five characters are needed; e.g. "12345" splits into "123" and "45".
		if (TextUtils.isEmpty(networkOperator) || networkOperator.length() <= 4)
			return null;

		try {
			// Parsing and printing back drops leading zeros, e.g. "012" becomes "12"; a
			// non-numeric code is caught and gives null.
			return Integer.toString(Integer.parseInt(networkOperator.substring(0, 3)));
		} catch (Throwable ignored) {
		}

		return null;
	}

	public static String getMobileNetworkCode(Context context) {
		TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		if (telephonyManager == null)
			return null;

		String networkOperator = telephonyManager.getNetworkOperator();

		if (TextUtils.isEmpty(networkOperator) || networkOperator.length() <= 4)
			return null;

		try {
			// Everything after the first three digits is the network code; "12305" gives "5"
			// because parsing removes the leading zero.
			return String.valueOf(Integer.parseInt(networkOperator.substring(3)));
		} catch (Throwable ignored) {
		}

		return null;
	}

	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Model already prefixed with the manufacturer is used alone, otherwise the manufacturer
		// is prepended.
		if (model.startsWith(manufacturer)) {
			// startsWith is case-sensitive. Example: manufacturer "acme" with model "acme X1"
			// gives "Acme X1", model "X1" also gives "Acme X1", but model "ACME X1" gives "Acme
			// ACME X1".
			return capitalizeFirst(model);
		} else {
			return capitalizeFirst(manufacturer) + " " + model;
		}
	}

	public static String getNetworkType(Context context) {
		final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		String networkType = "Unknown";

		// From API 28 the active network's transports are checked, and older releases use
		// NetworkInfo types. In both paths cellular is tested before WiFi and WiFi before VPN, so
		// the first match wins.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
			if (networkCapabilities != null) {
				boolean isMobile = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
				boolean isWiFi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
				boolean isVpn = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
				if (isMobile) {
					networkType = "Mobile";
				} else if (isWiFi) {
					networkType = "WiFi";
				} else if (isVpn) {
					networkType = "VPN";
				}
			}
		} else {
			NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
			if (activeNetwork != null) {
				if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
					networkType = "Mobile";
				} else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
					networkType = "WiFi";
				} else if (activeNetwork.getType() == ConnectivityManager.TYPE_VPN) {
					networkType = "VPN";
				}
			}
		}

		return networkType;
	}

	public static String getCarrierName(Context context) {
		TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		return telephonyManager.getNetworkOperatorName();
	}

	public static String getSimCountryCode(Context context) {
		String simCountryIso = null;
		TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		if (telephonyManager == null) {
			return null;
		}

		try {
			// Any exception from the lookup gives null instead of propagating.
			simCountryIso = telephonyManager.getSimCountryIso();
		} catch (Throwable t) {
			return null;
		}

		return simCountryIso;
	}

	public static String getTimeZoneId() {
		return TimeZone.getDefault().getID();
	}

	/**
	 * The platform's ANDROID_ID, or a random id where the platform gives none.
	 */
	public static String getAndroidDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The fallback is not stored, so on such a device each call returns a different id.
		return TextUtils.isEmpty(id) ? generateGhostId() : id;
	}

	/**
	 * A random version-4 UUID in its 36-character hyphenated form.
	 */
	public static String generateGhostId() {
		return UUID.randomUUID().toString();
	}
}
