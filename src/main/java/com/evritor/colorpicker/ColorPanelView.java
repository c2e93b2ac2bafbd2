/*
 * Fills its whole canvas with the colour last passed to setColor, which invalidates to redraw.
 * Before any call the value is 0, fully transparent.
 */
package com.evritor.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows one colour, the one last given to setColor.
 */
public class ColorPanelView extends View {
	private int color;

	public ColorPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(color);
	}

	public final void setColor(int color) {
		this.color = color;
		invalidate();
	}
}
