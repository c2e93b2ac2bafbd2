package com.evritor.touchs;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Follows the line through the first two fingers and reports the degrees it turned since the
 * last event, counter-clockwise on screen positive.
 */
public class RotateGestureControl {

	public static class SimpleOnRotateGestureListener {
		public boolean onRotate(RotateGestureControl detector) {
			return false;
		}
	}

	private SimpleOnRotateGestureListener listener;
	private float angle;
	private float deltaAngle;
	private boolean inProgress = false;

	public RotateGestureControl(Context context, SimpleOnRotateGestureListener listener) {
		this.listener = listener;
	}

	public final boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
			// Two or more fingers: the base angle is taken again from pointers 0 and 1, and turns
			// count from here.
			if (event.getPointerCount() >= 2) {
				angle = angleOf(event, -1);
				inProgress = true;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger going up is still in this event; the line is taken again without it.
			inProgress = event.getPointerCount() > 2;
			if (inProgress)
				angle = angleOf(event, event.getActionIndex());
			break;
		case MotionEvent.ACTION_MOVE:
			if (inProgress) {
				// Example: old 170, new -170 gives (340 + 540) % 360 - 180 = -20, a 20° clockwise
				// turn. The sum is never negative, so % stays in 0..360.
				float now = angleOf(event, -1);
				// Screen y grows downwards, so the old angle minus the new one is the
				// counter-clockwise turn; it is brought into -180..180 across the wrap.
				deltaAngle = (angle - now + 540) % 360 - 180;
				angle = now;
				listener.onRotate(this);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			inProgress = false;
			break;
		}
		// Every event is consumed, whatever its action.
		return true;
	}

	private static float angleOf(MotionEvent event, int skipIndex) {
		// skipIndex -1 (or 2 and up) uses pointers 0 and 1; 0 uses 1 and 2; 1 uses 0 and 2.
		int first = skipIndex == 0 ? 1 : 0;
		int second = skipIndex == 0 || skipIndex == 1 ? 2 : 1;
		return (float) Math.toDegrees(Math.atan2(event.getY(second) - event.getY(first),
				event.getX(second) - event.getX(first)));
	}

	public final float getDeltaAngle() {
		return deltaAngle;
	}
}
