/*
 * Holds one folder's id, display name, cover image path and item count; the count starts at 1 when
 * a folder is created, and callers can change it and replace the cover.
 */
package com.evritor.pickphotomulti;

public class FolderChoice {
	private String id;
	private String name;
	private int count;
	private String coverPath;
	public FolderChoice(String id, String name, String coverPath) {
		this.id = id;
		this.name = name;
		this.coverPath = coverPath;
		count = 1;
	}
	public final String getId() {
		return id;
	}
	public final String getName() {
		return name;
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
