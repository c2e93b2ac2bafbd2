/*
 * Checks whether a package is installed by asking the package manager for its info. The instance
 * method uses the activity given at construction, and the static method uses any context.
 */
package com.evritor.appstore;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether a package is installed on the device.
 */
public class AInstall {
	private Activity activity;

	public AInstall(Activity activity) {
		this.activity = activity;
	}

	public final boolean isInstalled(String packageName) {
		return isInstalled(activity, packageName);
	}

	public static boolean isInstalled(Context context, String packageName) {
		try {
			// Only whether the lookup succeeds matters. Flags 0 asks for no extra info, and an
			// unknown package throws NameNotFoundException, which becomes false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
