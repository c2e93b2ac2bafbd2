package com.evritor.main;

import android.app.Activity;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

/**
 * A camera preview surface. The camera opens with the view; subclasses choose the sizes and start
 * the preview in surfaceChanged.
 */
@SuppressWarnings("deprecation")
public abstract class CamPreview extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * FitToParent: the whole preview shows inside the parent, keeping its ratio.
	 */
	public static enum LayoutMode {
		FitToParent
	}

	protected Activity activity;
	protected Camera camera;
	protected Camera.Size previewSize, pictureSize;
	protected boolean surfaceConfiguring = false;

	public CamPreview(Activity activity, int cameraId, LayoutMode mode) {
		super(activity);
		this.activity = activity;
		// Camera.open throws when the camera is busy or the id is not valid, so the view cannot be
		// built then.
		camera = Camera.open(cameraId);
		getHolder().addCallback(this);
	}

	public final boolean isPortrait() {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	/**
	 * The supported preview size whose ratio is nearest the surface's (turned in portrait, where
	 * the camera's long side runs down the screen); the larger one of equal ratios.
	 */
	protected final Camera.Size choosePreviewSize(boolean portrait, int w, int h) {
		// In portrait the surface is taller than wide while camera sizes are wide, so h/w is used:
		// a 720 x 1280 surface gives 1.78, matching 1920 x 1080.
		float ratio = portrait ? (float) h / w : (float) w / h;
		return nearest(camera.getParameters().getSupportedPreviewSizes(), ratio);
	}

	/**
	 * The supported picture size nearest the preview's ratio, so the shot shows what the preview
	 * showed.
	 */
	protected final Camera.Size choosePictureSize(Camera.Size preview) {
		return nearest(camera.getParameters().getSupportedPictureSizes(), (float) preview.width / preview.height);
	}

	/**
	 * An empty list gives null.
	 */
	private static Camera.Size nearest(List<Camera.Size> sizes, float ratio) {
		Camera.Size best = null;
		float bestDiff = 0;
		for (Camera.Size s : sizes) {
			float diff = Math.abs((float) s.width / s.height - ratio);
			// With ratio 1.333, 640 x 480 and 1280 x 960 both differ by 0, and 1280 x 960 wins on
			// area.
			if (best == null || diff < bestDiff || (diff == bestDiff && s.width * s.height > best.width * best.height)) {
				best = s;
				bestDiff = diff;
			}
		}
		return best;
	}

	/**
	 * Sizes the surface to the largest box of the preview's ratio that fits in the parent. Returns
	 * true when it asked for a new size (w x h is the surface's size now); surfaceChanged then
	 * comes again with that size.
	 */
	protected final boolean resizeSurface(Camera.Size size, boolean portrait, int w, int h) {
		View parent = (View) getParent();
		// The parent reports 0 before its layout; the surface's own size is used then.
		int availW = parent != null && parent.getWidth() > 0 ? parent.getWidth() : w;
		int availH = parent != null && parent.getHeight() > 0 ? parent.getHeight() : h;
		// Portrait 1280 x 720 gives 0.5625. In a 1080 x 1600 parent, 1080/0.5625 = 1920 is too
		// tall, so the box becomes 900 x 1600.
		float ratio = portrait ? (float) size.height / size.width : (float) size.width / size.height;
		int layoutW = availW, layoutH = (int) (availW / ratio);
		if (layoutH > availH) {
			layoutH = availH;
			layoutW = (int) (availH * ratio);
		}
		// Returning false once the size matches ends the resize and surfaceChanged round trip.
		if (layoutW == w && layoutH == h)
			return false;
		ViewGroup.LayoutParams lp = getLayoutParams();
		lp.width = layoutW;
		lp.height = layoutH;
		setLayoutParams(lp);
		return true;
	}

	/**
	 * Sets the chosen sizes and the display turn; starts nothing.
	 */
	protected final void applyCameraParameters(Camera.Parameters parameters, boolean portrait) {
		// previewSize and pictureSize must be chosen first; a null one throws here.
		parameters.setPreviewSize(previewSize.width, previewSize.height);
		parameters.setPictureSize(pictureSize.width, pictureSize.height);
		camera.setParameters(parameters);
		// Only 0 or 90, matching the turned ratio used when choosing sizes.
		camera.setDisplayOrientation(portrait ? 90 : 0);
	}

	public final void release() {
		// Safe to call twice; camera is nulled so later surface callbacks skip it.
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			if (camera != null)
				camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The camera stays open until release.
		if (camera != null)
			camera.stopPreview();
	}
}
