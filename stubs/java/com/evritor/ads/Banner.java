package com.evritor.ads;

import android.app.Activity;
import android.app.Dialog;

/**
 * Stand-in for an ad banner service, which is not rebuilt here: it shows no banner.
 */
public class Banner {
	public Banner(Activity activity) {
	}

	public Banner(Activity activity, Dialog dialog, int bannerId, int iconId, int messageId) {
	}
}
