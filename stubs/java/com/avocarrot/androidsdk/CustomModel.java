package com.avocarrot.androidsdk;

/**
 * Stand-in for an ad service's ad, which is not rebuilt here: headline c(), description d(),
 * rating picture k() and icon o().
 */
public class CustomModel {
	private String headline, description, ratingUrl, iconUrl;

	public final String c() {
		return headline;
	}

	public final String d() {
		return description;
	}

	public final String k() {
		return ratingUrl;
	}

	public final String o() {
		return iconUrl;
	}
}
