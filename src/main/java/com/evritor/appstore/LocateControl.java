package com.evritor.appstore;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * The device's country (lower-case ISO code), from the mobile network or else the locale; the
 * store's country-bound apps (priorities 3 and 4) are shown only in targetLocation.
 */
public class LocateControl {
	public static String targetLocation = "us";

	/**
	 * Network country first; an absent or empty one falls back to the locale's country, which can
	 * itself be empty.
	 */
	public static String getLocation(Context context) {
		TelephonyManager manager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String country = manager != null ? manager.getNetworkCountryIso() : null;
		if (country == null || country.equals("")) {
			country = Locale.getDefault().getCountry();
		}
		// Locale.US keeps the lower-casing the same whatever the device's language is.
		return country.toLowerCase(Locale.US);
	}
}
