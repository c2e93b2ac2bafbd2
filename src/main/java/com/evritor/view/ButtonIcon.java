package com.evritor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A toolbar button; the layout gives its icon and word.
 */
public class ButtonIcon extends Button {

	/**
	 * Only the attribute constructor exists, as layout inflation needs.
	 */
	public ButtonIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
