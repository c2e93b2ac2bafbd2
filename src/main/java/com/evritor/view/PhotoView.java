package com.evritor.view;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * A layer picture that keeps its own scale, rotation and translation; the editor rebuilds the
 * draw matrix from these values and hands it to setImageMatrix.
 */
public class PhotoView extends ImageView {
	private Matrix drawMatrix = new Matrix();
	/**
	 * Scale 1, no turn and no offset: the picture as it is.
	 */
	private float scale = 1, rotate = 0, translateX = 0, translateY = 0;

	public PhotoView(Context context) {
		super(context);
	}

	/**
	 * The same Matrix instance is always returned; callers change it in place.
	 */
	public final Matrix getDrawMatrix() {
		return drawMatrix;
	}

	public final float getScale() {
		return scale;
	}

	/**
	 * The setters only store values; nothing redraws until the matrix is rebuilt and set.
	 */
	public final void setScale(float scale) {
		this.scale = scale;
	}

	public final float getRotate() {
		return rotate;
	}

	public final void setRotate(float rotate) {
		this.rotate = rotate;
	}

	public final float getTranslateX() {
		return translateX;
	}

	public final void setTranslateX(float translateX) {
		this.translateX = translateX;
	}

	public final float getTranslateY() {
		return translateY;
	}

	public final void setTranslateY(float translateY) {
		this.translateY = translateY;
	}
}
