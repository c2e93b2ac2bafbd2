package com.evritor.quickaction;

/**
 * One entry of a QuickAction menu: its id (handed to the listener), its word and its icon.
 */
public class ActionItem {
	/**
	 * Package-private so QuickAction can read them directly.
	 */
	int actionId, titleResId, iconResId;
	/**
	 * Off by default, so a tap closes the menu.
	 */
	boolean sticky = false;

	public ActionItem(int actionId, int titleResId, int iconResId) {
		this.actionId = actionId;
		this.titleResId = titleResId;
		this.iconResId = iconResId;
	}

	/**
	 * Keeps the menu open after this item is tapped, so the action can be repeated.
	 */
	public final void makeSticky() {
		sticky = true;
	}
}
