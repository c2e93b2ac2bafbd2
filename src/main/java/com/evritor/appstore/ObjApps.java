/*
 * Serializable record for one promoted app, filled in a single constructor call. Image URLs are
 * normalized there. Only a few fields have getters, and priority is the only one with a setter,
 * which ObjAppControler.getSortedApps uses to remap location-gated values.
 */
package com.evritor.appstore;

import java.io.Serializable;
import java.util.List;

public class ObjApps implements Serializable {

	private int appType;
	private int appId;
	private boolean hot = false;
	private boolean recommended = false;
	private boolean free = false;
	private boolean featured = false;
	private boolean installed = false;
	private boolean enabled = true;
	/**
	 * Read by the controller: 2 forms the high group in getAvailableApps, 3 and 4 are remapped to
	 * 1 and 2 or dropped, and higher values sort first.
	 */
	private int priority;
	private String name;
	private String description;
	private String iconUrl;
	private String bannerUrl;
	private String screenshotUrl;
	private String category;
	private String packageName;
	private String versionCode;
	private String versionName;
	private String extraOne;
	private String extraTwo;
	private String extraThree;
	private List<String> tags;

	/**
	 * The parameter order differs from the field order (isEnable before isInstalled, isFree and
	 * isFeatured near the end), so callers must pass arguments in exactly this sequence.
	 */
	public ObjApps(int appType, int appId, boolean isHot,
			boolean isRecommended, boolean isEnable, boolean isInstalled,
			String iconUrl, String category, String packageName,
			String versionCode, String versionName, String extraOne,
			String extraTwo, String extraThree, List<String> tags,
			int priority, String name, String description, boolean isFree,
			String bannerUrl, boolean isFeatured, String screenshotUrl) {
		this.appType = appType;
		this.appId = appId;
		this.hot = isHot;
		this.free = isFree;
		this.featured = isFeatured;
		this.recommended = isRecommended;
		this.installed = isInstalled;
		this.enabled = isEnable;
		this.priority = priority;
		this.name = name;
		this.description = description;
		// relative paths are resolved against the store's base URL
		if (iconUrl.contains("http"))
			this.iconUrl = iconUrl;
		else
			this.iconUrl = AppCommon.baseUrl + iconUrl;
		// Any string containing "http" anywhere is kept as is, while for example "img/a.png"
		// becomes AppCommon.baseUrl + "img/a.png". A null argument throws NullPointerException.
		if (bannerUrl.contains("http"))
			this.bannerUrl = bannerUrl;
		else
			this.bannerUrl = AppCommon.baseUrl + bannerUrl;
		if (screenshotUrl.contains("http"))
			this.screenshotUrl = screenshotUrl;
		else
			this.screenshotUrl = AppCommon.baseUrl + screenshotUrl;
		this.category = category;
		this.packageName = packageName;
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.extraOne = extraOne;
		this.extraTwo = extraTwo;
		this.extraThree = extraThree;
		this.tags = tags;
	}

	public final String getIconUrl() {
		return this.iconUrl;
	}

	public final String getPackageName() {
		return this.packageName;
	}

	public final String getVersionCode() {
		return versionCode;
	}

	public final String getVersionName() {
		return versionName;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final int getPriority() {
		return this.priority;
	}

	/**
	 * The change is made on the shared object, so it persists in the controller's apps list.
	 */
	public final void setPriority(int priority) {
		this.priority = priority;
	}
}
