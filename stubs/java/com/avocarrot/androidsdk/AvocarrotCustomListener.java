package com.avocarrot.androidsdk;

import java.util.List;

/**
 * Stand-in for an ad service's listener, which is not rebuilt here: it is told when ads load.
 */
public class AvocarrotCustomListener {
	public void a(List<CustomModel> ads) {
	}
}
