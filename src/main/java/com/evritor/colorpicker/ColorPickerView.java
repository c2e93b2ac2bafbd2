/*
 * Keeps the colour as hue, sat and val floats plus an int alpha. onLayout splits the view into
 * rectangles, onDraw paints gradients and trackers from the stored values, and onTouchEvent turns
 * a drag's position inside the grabbed rectangle into one component. getColor and setColor convert
 * between these values and a packed colour.
 */
package com.evritor.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An HSV colour picker: a saturation/value square, a hue bar at its right and, when visible, an
 * alpha bar below. Dragging in one of them changes that part of the colour and tells the
 * listener.
 */
public class ColorPickerView extends View {

	/**
	 * Called after every drag step and every setColor. No colour is passed, so the listener reads
	 * getColor.
	 */
	public interface OnColorChangedListener {
		void refreshNewColor();
	}

	/**
	 * Starts opaque black, since val 0 gives black whatever the hue and sat.
	 */
	private float hue = 0f, sat = 0f, val = 0f;
	private int alpha = 0xff;
	private boolean alphaSliderVisible = false;
	private OnColorChangedListener listener;

	private float density;
	private float drawingOffset, hueBarWidth, spacing, alphaBarHeight;
	private RectF satValRect = new RectF(), hueRect = new RectF(), alphaRect = new RectF();
	/**
	 * The rectangle grabbed on ACTION_DOWN. Later moves keep changing that component even after
	 * the finger leaves it.
	 */
	private RectF touchedRect;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint trackerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = getResources().getDisplayMetrics().density;
		// Sizes are in dp turned to pixels. At density 2 the offset is 12px, the hue bar 60px, the
		// spacing 20px and the alpha bar 40px.
		drawingOffset = 6f * density;
		hueBarWidth = 30f * density;
		spacing = 10f * density;
		alphaBarHeight = 20f * density;
		trackerPaint.setStyle(Paint.Style.STROKE);
		trackerPaint.setStrokeWidth(2f * density);
		trackerPaint.setColor(Color.WHITE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// The saturation/value part is a square as wide as what the hue bar leaves.
		float height = width - hueBarWidth - spacing;
		// At density 1 and width 400 the height is 400-30-10=360, or 390 with the alpha bar.
		// resolveSize may still give less when the parent limits it.
		if (alphaSliderVisible)
			height += spacing + alphaBarHeight;
		setMeasuredDimension(width, resolveSize(Math.round(height), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int w = right - left, h = bottom - top;
		float barsBottom = h - drawingOffset;
		if (alphaSliderVisible) {
			alphaRect.set(drawingOffset, barsBottom - alphaBarHeight, w - drawingOffset, barsBottom);
			// The square and hue bar end above the alpha bar and its gap.
			barsBottom -= alphaBarHeight + spacing;
		}
		satValRect.set(drawingOffset, drawingOffset, w - drawingOffset - hueBarWidth - spacing, barsBottom);
		hueRect.set(w - drawingOffset - hueBarWidth, drawingOffset, w - drawingOffset, barsBottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int pureHue = Color.HSVToColor(new float[] { hue, 1f, 1f });
		Shader valShader = new LinearGradient(0, satValRect.top, 0, satValRect.bottom, Color.WHITE, Color.BLACK,
				Shader.TileMode.CLAMP);
		Shader satShader = new LinearGradient(satValRect.left, 0, satValRect.right, 0, Color.WHITE, pureHue,
				Shader.TileMode.CLAMP);
		// Multiplying a white-to-black vertical gradient by a white-to-hue horizontal one gives
		// white top-left, the pure hue top-right and black along the bottom.
		paint.setShader(new ComposeShader(valShader, satShader, PorterDuff.Mode.MULTIPLY));
		canvas.drawRect(satValRect, paint);
		// val is inverted on the y axis, so val 1 is at the top.
		canvas.drawCircle(satValRect.left + sat * satValRect.width(), satValRect.top + (1f - val) * satValRect.height(),
				5f * density, trackerPaint);

		int[] hues = new int[7];
		for (int i = 0; i < hues.length; i++)
			hues[i] = Color.HSVToColor(new float[] { 360f - i * 60f, 1f, 1f });
		paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null, Shader.TileMode.CLAMP));
		canvas.drawRect(hueRect, paint);
		float hueY = hueRect.top + (1f - hue / 360f) * hueRect.height();
		canvas.drawLine(hueRect.left, hueY, hueRect.right, hueY, trackerPaint);

		if (alphaSliderVisible) {
			int color = Color.HSVToColor(new float[] { hue, sat, val });
			// Opaque at the left and fully transparent at the right, so alpha 255 sits at the left
			// edge.
			paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, color | 0xff000000,
					color & 0x00ffffff, Shader.TileMode.CLAMP));
			canvas.drawRect(alphaRect, paint);
			float alphaX = alphaRect.left + (1f - alpha / 255f) * alphaRect.width();
			canvas.drawLine(alphaX, alphaRect.top, alphaX, alphaRect.bottom, trackerPaint);
		}
		// Clears the shader so the shared paint carries none into the next draw.
		paint.setShader(null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A down outside every rectangle leaves null, so the whole gesture is refused.
			touchedRect = null;
			if (satValRect.contains(x, y))
				touchedRect = satValRect;
			else if (hueRect.contains(x, y))
				touchedRect = hueRect;
			else if (alphaSliderVisible && alphaRect.contains(x, y))
				touchedRect = alphaRect;
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			break;
		default:
			// Any other action, such as a cancel, drops the grab.
			touchedRect = null;
			return false;
		}
		if (touchedRect == null)
			return false;

		// Clamped to 0..1, so a drag past an edge holds the edge value. With left 6, width 300 and
		// x 156, fx is 0.5.
		float fx = Math.max(0f, Math.min(1f, (x - touchedRect.left) / touchedRect.width()));
		float fy = Math.max(0f, Math.min(1f, (y - touchedRect.top) / touchedRect.height()));
		if (touchedRect == satValRect) {
			sat = fx;
			val = 1f - fy;
		} else if (touchedRect == hueRect) {
			// The top gives 360 and the bottom gives 0.
			hue = (1f - fy) * 360f;
		} else {
			// The left end gives 255 (opaque) and the right end gives 0.
			alpha = Math.round((1f - fx) * 255f);
		}
		if (listener != null)
			listener.refreshNewColor();
		invalidate();
		return true;
	}

	public final int getColor() {
		return Color.HSVToColor(alpha, new float[] { hue, sat, val });
	}

	public final void setColor(int color) {
		float[] hsv = new float[3];
		// colorToHSV ignores alpha, so alpha is read separately below.
		Color.colorToHSV(color, hsv);
		hue = hsv[0];
		sat = hsv[1];
		val = hsv[2];
		alpha = Color.alpha(color);
		if (listener != null)
			listener.refreshNewColor();
		invalidate();
	}

	public final void setAlphaSliderVisible(boolean visible) {
		alphaSliderVisible = visible;
		// A relayout is needed because the measured height depends on the alpha bar.
		requestLayout();
		invalidate();
	}

	/**
	 * The margin kept around the drawing, so the trackers are not cut at the edges.
	 */
	public final float getDrawingOffset() {
		return drawingOffset;
	}

	public final void setOnColorChangedListener(OnColorChangedListener listener) {
		this.listener = listener;
	}
}
