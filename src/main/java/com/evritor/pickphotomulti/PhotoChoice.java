package com.evritor.pickphotomulti;

import android.view.View;

/**
 * Holds one photo of the picker. selected is flipped by the adapter on a tap in multi mode;
 * previewView is its thumbnail in the preview strip while it is chosen.
 */
public class PhotoChoice {
	private String path;
	private String folderId;
	/**
	 * False at creation; only setSelected changes it.
	 */
	private boolean selected;
	/**
	 * Null until setPreviewView is called.
	 */
	private View previewView;
	public PhotoChoice(String id, String path, String folderId, String thumbPath) {
		this.path = path;
		this.folderId = folderId;
	}
	public final String getPath() {
		return path;
	}
	public final String getFolderId() {
		return folderId;
	}
	/**
	 * Right after a tap, this tells whether the tap selected the photo.
	 */
	public final boolean isSelected() {
		return selected;
	}
	public final void setSelected(boolean selected) {
		this.selected = selected;
	}
	public final View getPreviewView() {
		return previewView;
	}
	public final void setPreviewView(View previewView) {
		this.previewView = previewView;
	}
}
