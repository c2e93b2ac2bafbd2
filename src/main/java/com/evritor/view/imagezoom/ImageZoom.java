package com.evritor.view.imagezoom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView of the saved-photo pager. Pinching zooms the picture about the fingers, from the size
 * the view shows it at up to four times that; back at that size the picture is in place again.
 */
public class ImageZoom extends ImageView {

	static final float MAX_ZOOM = 4f;

	final Matrix zoomMatrix = new Matrix();
	float zoom = 1f;
	final ScaleGestureDetector scaleDetector;

	public ImageZoom(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Kept between 1 and MAX_ZOOM, whatever the pinch gives.
				float newZoom = Math.max(1f, Math.min(zoom * detector.getScaleFactor(), MAX_ZOOM));
				// At 1 the matrix is reset rather than scaled, so rounding leaves no drift.
				if (newZoom == 1f) {
					zoomMatrix.reset();
				} else {
					// Scales by the ratio of zooms: 2 to 3 scales by 1.5 about the fingers.
					zoomMatrix.postScale(newZoom / zoom, newZoom / zoom, detector.getFocusX(), detector.getFocusY());
				}
				zoom = newZoom;
				invalidate();
				return true;
			}
		});
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// All events go to the detector and are consumed.
		scaleDetector.onTouchEvent(event);
		return true;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		canvas.save();
		// The zoom is applied before the view's own image matrix.
		canvas.concat(zoomMatrix);
		super.onDraw(canvas);
		canvas.restore();
	}
}
