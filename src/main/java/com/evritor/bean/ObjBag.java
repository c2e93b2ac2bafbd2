package com.evritor.bean;

import java.util.List;

/**
 * A sticker set shown as one tab of PopupString: its tab icon, its photos and the pictures shown
 * for a tile with no address or one that fails to load.
 */
public class ObjBag {
	private int tabIconResId, emptyResId, errorResId, count;
	private List<ObjPhoto> photos;
	private String key;

	/**
	 * The list is kept as given, so later changes by the caller show in the tab. The three ints
	 * after key are easy to swap: empty, error, then count.
	 */
	public ObjBag(int tabIconResId, List<ObjPhoto> photos, String key, int emptyResId, int errorResId, int count) {
		this.tabIconResId = tabIconResId;
		this.photos = photos;
		this.key = key;
		this.emptyResId = emptyResId;
		this.errorResId = errorResId;
		this.count = count;
	}

	public final int getTabIconResId() {
		return tabIconResId;
	}

	public final List<ObjPhoto> getPhotos() {
		return photos;
	}

	public final int getEmptyResId() {
		return emptyResId;
	}

	public final int getErrorResId() {
		return errorResId;
	}
}
