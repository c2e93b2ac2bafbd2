package com.evritor.appstore;

import java.io.Serializable;

/**
 * One menu of the store: which package it is for, its title, its link, and the version code and
 * package that an update check compares against.
 */
public class ObjAppMenu implements Serializable {
	private String key;
	private String packageName;
	private String title;
	private String link;
	private String versionCode;
	private String updatePackage;

	/**
	 * Built from store JSON: "version" becomes versionCode and "update" becomes updatePackage.
	 * link and updatePackage hold "no" when the JSON leaves them out.
	 */
	public ObjAppMenu(String key, String packageName, String title, String link,
			String versionCode, String updatePackage) {
		this.key = key;
		this.packageName = packageName;
		this.title = title;
		this.link = link;
		this.versionCode = versionCode;
		this.updatePackage = updatePackage;
	}

	public final String getKey() {
		return key;
	}

	public final String getPackageName() {
		return packageName;
	}

	public final String getTitle() {
		return title;
	}

	public final String getLink() {
		return link;
	}

	public final String getVersionCode() {
		return versionCode;
	}

	public final String getUpdatePackage() {
		return updatePackage;
	}
}
