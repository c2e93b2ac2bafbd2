package com.evritor.pickphotomulti;

/**
 * Holds one album entry for the folder picker. count starts at 1 because a folder is created when
 * its first photo is found; callers raise it as more photos turn up.
 */
public class FolderChoice {
	private String name;
	private String path;
	private int count;
	private String coverPath;
	public FolderChoice(String name, String path, String coverPath) {
		this.name = name;
		this.path = path;
		this.coverPath = coverPath;
		count = 1;
	}
	public final String getName() {
		return name;
	}
	public final String getPath() {
		return path;
	}
	public final int getCount() {
		return count;
	}
	public final void setCount(int count) {
		this.count = count;
	}
	public final String getCoverPath() {
		return coverPath;
	}
	public final void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}
}
