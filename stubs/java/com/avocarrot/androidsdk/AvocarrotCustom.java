package com.avocarrot.androidsdk;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Stand-in for an ad service's native-ad loader, which is not rebuilt here: a load answers its
 * listener with no ads.
 */
public class AvocarrotCustom {
	private AvocarrotCustomListener listener;

	public AvocarrotCustom(Activity activity, String apiKey, String placement) {
	}

	public final void b(boolean sandbox) {
	}

	public final void a(AvocarrotCustomListener listener) {
		this.listener = listener;
	}

	/** Loads the ads: there are none. */
	public final void a() {
		if (listener != null) {
			listener.a(new ArrayList<CustomModel>());
		}
	}

	public final void a(CustomModel model, ImageView image, VideoView video) {
	}

	public final void a(CustomModel model, LinearLayout container) {
	}

	public final void a(CustomModel model) {
	}
}
