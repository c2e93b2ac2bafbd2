package com.evritor.appstore;

/**
 * Fixed names the store code shares: the update preference key, the tags and links of the tattoo
 * and meme link entries, and the photo editor app that saved photos are handed to.
 */
public class AppConfig {
	/**
	 * Used as a key, so changing the value drops what was stored under the old key.
	 */
	public static final String KEY_UPDATE = "KEY_UPDATE";
	public static final String TATTOO_TAG = "tattoo";
	public static final String MEME_TAG = "meme";
	public static final String TATTOO_PHOTO_PATH = "market://details?id=com.example.tattoo";
	public static final String MEME_PHOTO_PATH = "market://details?id=com.example.meme";

	private static final String EDITOR_PACKAGE = "com.example.photoeditor";

	public static final String getEditorPackage() {
		return EDITOR_PACKAGE;
	}

	public static final String getEditorTitle() {
		return "Photo Editor";
	}

	// the editor's own package and its variants (e.g. com.example.photoeditor.pro)
	public static final boolean isEditorPackage(String packageName) {
		// A prefix match, so any name starting with these characters counts; a null name throws.
		return packageName.startsWith(EDITOR_PACKAGE);
	}
}
