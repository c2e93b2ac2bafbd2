package com.evritor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.evritor.collagelibs.R;

/**
 * Finger painting on a bitmap the size of the view. Each stroke is drawn as a path while the
 * finger moves and is laid onto the bitmap when it lifts; erase mode clears pixels instead.
 */
public class DrawView extends View {
	private Path drawPath = new Path();
	private Paint drawPaint = new Paint();
	private Paint canvasPaint = new Paint(Paint.DITHER_FLAG);
	private Canvas drawCanvas;
	private Bitmap canvasBitmap;
	private float lastBrushSize;

	public DrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
		drawPaint.setColor(Color.BLACK);
		drawPaint.setAntiAlias(true);
		drawPaint.setStyle(Paint.Style.STROKE);
		drawPaint.setStrokeJoin(Paint.Join.ROUND);
		drawPaint.setStrokeCap(Paint.Cap.ROUND);
		// Until a brush is picked, the last brush size is the medium one.
		lastBrushSize = getResources().getInteger(R.integer.medium_size);
		// The size is in dp, so this sets the medium stroke in pixels.
		setBrushSize(lastBrushSize);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new blank bitmap replaces the old one on every size change, so earlier strokes are
		// gone. Drawing needs this to have run once.
		canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		drawCanvas = new Canvas(canvasBitmap);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
		canvas.drawPath(drawPath, drawPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// The action is not masked, so a second finger's events fall to default.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			drawPath.moveTo(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			drawPath.lineTo(x, y);
			break;
		case MotionEvent.ACTION_UP:
			drawPath.lineTo(x, y);
			// The stroke goes onto the bitmap and the path is emptied, so onDraw does not draw it
			// twice.
			drawCanvas.drawPath(drawPath, drawPaint);
			drawPath.reset();
			break;
		default:
			// Other actions are not consumed and do not redraw.
			return false;
		}
		invalidate();
		return true;
	}

	public final void setColor(String color) {
		// Color.parseColor throws IllegalArgumentException on a string it cannot read.
		drawPaint.setColor(Color.parseColor(color));
		invalidate();
	}

	/**
	 * The size is in dp and becomes the stroke width in pixels.
	 */
	public final void setBrushSize(float size) {
		// Example: size 20 at density 2 gives a 40-pixel stroke.
		drawPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size,
				getResources().getDisplayMetrics()));
	}

	/**
	 * Only stored; the stroke width stays until setBrushSize.
	 */
	public final void setLastBrushSize(float size) {
		lastBrushSize = size;
	}

	public final float getLastBrushSize() {
		return lastBrushSize;
	}

	public final void setErase(boolean erase) {
		// With CLEAR, strokes turn bitmap pixels transparent; null brings back normal painting.
		drawPaint.setXfermode(erase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
	}

	public final void startNew() {
		// Every pixel becomes transparent; the current path is kept.
		drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		invalidate();
	}
}
