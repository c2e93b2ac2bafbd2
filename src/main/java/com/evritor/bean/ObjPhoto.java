/*
 * Builds download URLs for one frame image and its thumbnail in three modes. With useMirror set,
 * the stored names are returned unchanged as complete URLs. Otherwise the remote base plus folder
 * is used until getMirrorUrl is called once; after that, both getters switch to the mirror base.
 */
package com.evritor.bean;

public class ObjPhoto {
	private int index = 0;
	/**
	 * Joined directly to the base and file name with no separator added.
	 */
	private String folder = "FrameAutumn";
	private String remoteBaseUrl = "http://i1275.photobucket.com/albums/y445/frameuser/";
	private String mirrorBaseUrl = "http://downloads.example/Frames/";
	private String originalSuffix = "~original";
	private String fileName, thumbName;

	boolean useMirror = false;
	boolean mirrorUsed = false;

	public ObjPhoto(String fileName, String folder) {
		this.fileName = fileName;
		this.thumbName = fileName;
		this.folder = folder;
	}

	public ObjPhoto(String fileName, String thumbName, String folder) {
		this.fileName = fileName;
		this.thumbName = thumbName;
		this.folder = folder;
	}

	public final String getFileUrl() {
		if (useMirror) {
			return fileName;
		} else if (!mirrorUsed) {
			return remoteBaseUrl + folder + fileName;
		} else {
			// The suffix is removed, so for example "a~original.png" becomes "a.png".
			return mirrorBaseUrl + folder + fileName.replace(originalSuffix, "");
		}
	}

	public final String getThumbUrl() {
		if (useMirror) {
			return thumbName;
		} else if (!mirrorUsed) {
			return remoteBaseUrl + folder + thumbName;
		} else {
			return mirrorBaseUrl + folder
					+ thumbName.replace(originalSuffix, "");
		}
	}

	public final String getMirrorUrl() {
		// This flag switches later getFileUrl and getThumbUrl calls to the mirror.
		mirrorUsed = true;
		return mirrorBaseUrl + folder + fileName.replace(originalSuffix, "");
	}

	public final String getThumbName() {
		return thumbName;
	}
}
