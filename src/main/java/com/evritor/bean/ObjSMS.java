package com.evritor.bean;

/**
 * A picture pair: a small thumb for the pickers and the full background, with the text colour
 * that reads well on that background.
 */
public class ObjSMS {
	private int thumbResId, backgroundResId, textColor;

	/**
	 * All three are ints: two drawable ids, then a colour such as Color.BLACK, so the compiler
	 * cannot catch a swap.
	 */
	public ObjSMS(int thumbResId, int backgroundResId, int textColor) {
		this.thumbResId = thumbResId;
		this.backgroundResId = backgroundResId;
		this.textColor = textColor;
	}

	public final int getThumbResId() {
		return thumbResId;
	}

	public final int getBackgroundResId() {
		return backgroundResId;
	}

	public final int getTextColor() {
		return textColor;
	}
}
