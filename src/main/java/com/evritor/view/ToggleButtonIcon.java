package com.evritor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * A toolbar toggle; the layout gives its icon and word.
 */
public class ToggleButtonIcon extends ToggleButton {

	/**
	 * Only the attribute constructor exists, as layout inflation needs.
	 */
	public ToggleButtonIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
