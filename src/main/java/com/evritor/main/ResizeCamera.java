/*
 * A camera preview that, on every surface change, stops the preview, picks matching preview and
 * picture sizes, and resizes the surface when needed. A resize ends the call early; the next
 * surface change skips choosing sizes, applies the camera parameters and restarts the preview.
 */
package com.evritor.main;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.Toast;

@SuppressWarnings("deprecation")
public class ResizeCamera extends CamPreview{

	public ResizeCamera(Activity activity, int cameraId,
			LayoutMode mode) {
		super(activity, cameraId, mode);
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
	{
		if (camera != null)
		{
			camera.stopPreview();

			Camera.Parameters parameters = camera.getParameters();

			boolean portrait = isPortrait();
			
			// surfaceConfiguring is true only right after a resize, so the call that follows
			// reuses the chosen sizes instead of choosing them again.
			if(!surfaceConfiguring)
		    {


				// set preview size and make any resize, rotate or
				// reformatting changes here
				
				// get preview size that will best fit in this application
				Camera.Size ps = choosePreviewSize(portrait,w,h);
				Camera.Size pps = choosePictureSize(ps);
				
				this.previewSize = ps;
				this.pictureSize = pps;
				
				surfaceConfiguring = resizeSurface(ps,portrait, w, h);
				
				// The preview stays stopped until the next surfaceChanged call applies the
				// parameters.
				if(surfaceConfiguring) return;
			}
			applyCameraParameters(parameters, portrait);
			surfaceConfiguring = false;
			
			try {
				camera.startPreview();
			}
			catch (Exception ex) {
				// A failed start is reported as a long toast that carries the exception message.
				Toast toast = Toast.makeText (activity, "Failed to start preview: " + ex.getMessage (), Toast.LENGTH_LONG);
				toast.show ();
			}
			
		}
	}

}
