package com.evritor.touchs;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Follows the focus point (the mean of the fingers that are down) and reports how far it moved
 * since the last event. When a finger goes down or up the focus is taken again, so the change of
 * finger count never shows as a jump.
 */
public class MoveGestureControl {

	public static class SimpleOnMoveGestureListener {
		public boolean onMove(MoveGestureControl detector) {
			return false;
		}
	}

	private SimpleOnMoveGestureListener listener;
	private PointF focus = new PointF();
	private PointF delta = new PointF();
	private boolean inProgress = false;

	public MoveGestureControl(Context context, SimpleOnMoveGestureListener listener) {
		this.listener = listener;
	}

	public final boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// The focus is taken again on each finger down, with no onMove, so moves measure from
			// the new mean.
			focus = focusOf(event, -1);
			inProgress = true;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger going up is still in this event; it is left out of the new focus.
			focus = focusOf(event, event.getActionIndex());
			break;
		case MotionEvent.ACTION_MOVE:
			// Moves before any down are ignored.
			if (inProgress) {
				PointF now = focusOf(event, -1);
				delta.set(now.x - focus.x, now.y - focus.y);
				focus = now;
				// The listener's return value is ignored; getDelta holds the move since the last
				// event.
				listener.onMove(this);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			inProgress = false;
			break;
		}
		return true;
	}

	private static PointF focusOf(MotionEvent event, int skipIndex) {
		float x = 0, y = 0;
		int count = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i == skipIndex)
				continue;
			x += event.getX(i);
			y += event.getY(i);
			count++;
		}
		// Fingers at (0, 0) and (100, 50) give (50, 25); when the second lifts, the focus becomes
		// (0, 0) with no delta reported.
		return new PointF(x / count, y / count);
	}

	/**
	 * The same PointF is overwritten on each move; copy it to keep a value.
	 */
	public final PointF getDelta() {
		return delta;
	}
}
