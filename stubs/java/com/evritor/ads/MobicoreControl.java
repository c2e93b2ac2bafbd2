package com.evritor.ads;

import android.app.Activity;

/**
 * Stand-in for an ad service, which is not rebuilt here: it shows no ad.
 */
public class MobicoreControl {
	public static void init(Activity activity) {
	}

	public static void showAd(Activity activity) {
	}

	public static void showExitAd(Activity activity) {
	}
}
