/*
 * Holds app-wide static settings: a mutable enabled flag, two preference key strings, and folder
 * paths built once at class load from the external storage root. Each path ends in a slash, so a
 * file name can be appended directly.
 */
package com.evritor.data;

import android.os.Environment;

public class Config {

	public static boolean enabled = false;
	public static String keyStickerShow = "KEY_ISSTICKERSHOW";
	public static String keyRememberDialogAlert = "KEY_REMEMBER_DIALOGALERT";

	public static final String tempDir = Environment.getExternalStorageDirectory().toString() + "/Android/temp/";
	public static final String wallpaperDir = Environment.getExternalStorageDirectory().toString() + "/Pictures/Wallpaper HD/";
	public static final String appPhotosDir = Environment.getExternalStorageDirectory().toString() + "/Lumacraft/Lumacraft Photos/";
	public static final String picturesPhotosDir = Environment.getExternalStorageDirectory().toString() + "/Pictures/Lumacraft Photos/";
	public static final String DEFAULT_FILE_NAME = "photo.jpg";
	
}
