/*
 * Runs a layered photo-collage editor with a camera preview, a base photo, extra photo layers and
 * a drag-sortable list that mirrors them. The base photo comes from a gallery pick or a camera
 * shot. Extra layers come from file paths, decoded bitmaps or the painting dialog. layerViews is
 * the shared state: the adapter draws rows from it, drops reorder it and rebuild the panel's
 * children, and deletes remove from it. Touches on a layer feed three gesture detectors whose
 * listeners change selectedView's scale, rotation and translation, and onTouch then rebuilds that
 * view's draw matrix. Saving either takes a camera shot and loads it as the base photo first, or
 * directly draws the panel into a bitmap and writes it through SaveFileAsync.
 */
package com.evritor.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.evritor.ads.MobicoreControl;
import com.evritor.appstore.AppCommon;
import com.evritor.bean.ObjSMS;
import com.evritor.collagelibs.R;
import com.evritor.data.Config;
import com.evritor.dialog.Dialog_Painting;
import com.evritor.dialog.Dialog_PicImgBorder;
import com.evritor.dialog.Dialog_Processing;
import com.evritor.funtion.FileControl;
import com.evritor.funtion.PhotoCollageFuns;
import com.evritor.funtion.SharePref;
import com.evritor.quickaction.ActionItem;
import com.evritor.quickaction.QuickAction;
import com.evritor.touchs.MoveGestureControl;
import com.evritor.touchs.RotateGestureControl;
import com.evritor.view.ButtonIcon;
import com.evritor.view.PhotoView;
import com.evritor.view.ScaleImageView;
import com.mobeta.android.dslv.DragSortListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class IPhotoSuit extends Activity implements Camera.PictureCallback, Camera.ShutterCallback, View.OnClickListener, View.OnTouchListener
{
	/**
	 * Created on the first paint-button click and reused on later clicks; its ready callback adds
	 * the painted bitmap as a new layer.
	 */
	Dialog_Painting paintDialog;

	//camera
	private ResizeCamera resizeCamera;
	/**
	 * Created in openCamera and cleared in releaseCamera; autoFocusCallback checks it before
	 * scheduling the next focus pass, which ends the focus loop once the camera is released.
	 */
	private Handler handler;
	private RelativeLayout previewLayout;

	//gestures
	public ScaleGestureDetector scaleDetector;
	public RotateGestureControl rotateControl;
	public MoveGestureControl moveControl;
	//buttons
	public ToggleButton cameraToggle, layerToggle, camSwitchToggle;
	/**
	 * Bottom layer of the panel, created once in onCreate. It holds the gallery or camera photo
	 * and joins layerViews only after its first successful load.
	 */
	public PhotoView basePhotoView;

	public Button saveButton;
	public FrameLayout panel;

	/**
	 * Added to the panel right after basePhotoView with bottom gravity, so it draws above the base
	 * photo and below the other layers; the delete action sets this field to null.
	 */
	public ScaleImageView scaleImageView;
	/**
	 * The view the gesture listeners transform. Touches, list taps, drops, newly added layers and
	 * every base-photo load change it.
	 */
	public PhotoView selectedView;
	/**
	 * Ordered list behind the adapter. After a drop, panel children follow this order, except that
	 * basePhotoView is always added first.
	 */
	public List<View> layerViews = new ArrayList<View>();
	
	/**
	 * Set from PhotoCollageFuns.createPhotoFileName at start and on each save-button press; a save
	 * joins it to saveDirectory.
	 */
	public String saveFileName = "";

	public LayerAdapter layerAdapter;
	public DragSortListView layerList;

	/**
	 * Last picked or shot photo, written by onActivityResult and saveJpeg and read by
	 * ImageFileAsync when it runs.
	 */
	public Uri imageUri;

	public SharePref sharePref = new SharePref(this);

	public Dialog_Processing processingDialog;
	public ContactsContract.CommonDataKinds.Photo photoData;

	/**
	 * onBackClick joins saveDirectory and saveFileName by plain concatenation, so saveDirectory
	 * needs a trailing separator for that check to name the saved file.
	 */
	public String saveDirectory, saveFileBase, outputName;

	/**
	 * onCreate loads the background resource of the first entry, so this list must hold at least
	 * one item before that point.
	 */
	public List<ObjSMS> smsItems = new ArrayList<ObjSMS>();

	public DisplayImageOptions displayOptions;

	/**
	 * Replaced in onCreate by the display width in pixels; it sizes the base-photo decode and the
	 * path-loaded thumbnails.
	 */
	int screenWidth = 500;

	public boolean gesturesSetup = false;
	/**
	 * Called after layer deletes, flips and save results; its body is empty here.
	 */
	public static void onEditDone()
	{			
	}
	/**
	 * Called at the end of every ImageFileAsync run, whatever its mode; its body is empty here.
	 */
	public static void onSaveDone()
	{
	}
	
	/**
	 * setupToolbar and setupLayout run from onCreate before any view lookup, and setupGestures
	 * runs after the three detectors exist; all three bodies are empty here.
	 */
	public void setupToolbar()
	{
		
	}
	public void setupLayout()
	{
		
	}	
	public void setupGestures()
	{
		
	}
	/**
	 * Order matters: the display width is read first, basePhotoView is added to the panel before
	 * scaleImageView so it draws beneath it, and the detectors are built before the method
	 * returns.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MobicoreControl.init(this);		
		
        setContentView(R.layout.activity_main);
        
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		
		setupToolbar();
		
		setupLayout();			
		
		((ButtonIcon) findViewById(R.id.btnPaint)).setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// Built lazily so that later clicks reuse the same dialog instance.
				if (paintDialog == null)
				{
					paintDialog = new Dialog_Painting(IPhotoSuit.this, new Dialog_Painting.ReadyListener()
					{
						
						@Override
						public void onReady(Bitmap bitmap)
						{
							addBitmapView(bitmap);
						}
						
					});
				}
				
				paintDialog.show();
			}
		});
		
		// Image-loader options: power-of-two down-sampling, placeholder drawables for loading,
		// empty and failed loads, memory and disc caching, and ARGB_8888 bitmaps.
		this.displayOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageOnLoading(R.drawable.bgimgloading2).showImageForEmptyUri(R.drawable.bgimgloaderor)
				.showImageOnFail(R.drawable.bgimgloaderor).resetViewBeforeLoading().cacheInMemory().cacheOnDisc().bitmapConfig(Bitmap.Config.ARGB_8888).build();

		cameraToggle = (ToggleButton) findViewById(R.id.tbCamera);
		saveButton = (Button) findViewById(R.id.btnSave);
		panel = (FrameLayout) findViewById(R.id.panel);
		camSwitchToggle = (ToggleButton) findViewById(R.id.btnCamSwitch);
		previewLayout = (RelativeLayout) findViewById(R.id.panelPreview);

		// MATRIX scale type lets the draw matrix alone place the image; the first matrix applies
		// the view's own scale, then its translation.
		if(basePhotoView == null)
		{
			basePhotoView = new PhotoView(this);
			basePhotoView.setScaleType(ImageView.ScaleType.MATRIX);
			basePhotoView.setOnTouchListener(this);
			
			basePhotoView.getDrawMatrix().postScale(basePhotoView.getScale(), basePhotoView.getScale());
			basePhotoView.getDrawMatrix().postTranslate(basePhotoView.getTranslateX(), basePhotoView.getTranslateY());
			basePhotoView.setImageMatrix(basePhotoView.getDrawMatrix());
			
			panel.addView(basePhotoView);
		}

		saveButton.setOnClickListener(this);

		saveFileName = PhotoCollageFuns.createPhotoFileName();

		layerToggle = (ToggleButton) findViewById(R.id.btnhidelayer);
		
		// Hides the layer toggle while layerViews is empty; the base photo is not listed until it
		// has loaded.
		updateLayerToggle();
		
		layerToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton btnExpand, boolean isChecked)
			{
				// When checked, the layer list and all layers but the base photo are hidden and
				// touches go only to the base photo.
				if (isChecked)
				{
					layerList.setVisibility(View.GONE);
					for (View v : layerViews)
					{
						if (v != basePhotoView) v.setVisibility(View.GONE);
					}
					for (View v : layerViews)
					{
						v.setClickable(false);
						v.setOnTouchListener(null);
					}
					try
					{
						selectedView = basePhotoView;
						selectedView.setClickable(true);
						selectedView.setOnTouchListener(IPhotoSuit.this);
						
						// -1 means no non-PhotoView row is highlighted; the adapter then
						// highlights the row whose view is selectedView.
						selectedIndex = -1;
					} catch (ClassCastException e)
					{
						selectedView = null;
						selectedIndex = 0;
					}
				} else
				{
					// Only visibility is restored here; the touch listeners cleared above stay
					// cleared until a layer is picked in the list or dropped.
					layerList.setVisibility(View.VISIBLE);
					for (View v : layerViews)
					{
						v.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		
		// Request code 4 is answered in onRequestPermissionsResult, which starts the camera only
		// if the user grants it.
		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) 
		{
			requestPermissions(new String[]{ android.Manifest.permission.CAMERA}, 4);
		}
		else 
		{
			startCameraDelayed();
		}
		
		// Loaded with high priority from the resource id of smsItems' first entry; match-parent
		// width and wrap-content height keep it along the panel's bottom edge.
		if(this.scaleImageView == null)
		{
			this.scaleImageView = new ScaleImageView(this.getBaseContext());

			FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
			this.scaleImageView.setLayoutParams(p);
			panel.addView(this.scaleImageView);
			
			Picasso.with(this).load(smsItems.get(0).getBackgroundResId()).priority(Picasso.Priority.HIGH)
			.into(this.scaleImageView);
		}

		layerList = (DragSortListView) findViewById(R.id.lv);

		layerAdapter = new LayerAdapter(this.getBaseContext());
		layerList.setAdapter(layerAdapter);
		// Moves one entry from position from to position to and shifts the ones between. Example,
		// from 3 to 1 on [v0,v1,v2,v3]: v2 moves to 3, v1 moves to 2, and v3 lands at 1, giving
		// [v0,v3,v1,v2]. From 1 to 3 gives [v0,v2,v3,v1]. When from equals to, the list is
		// unchanged but the panel is still rebuilt.
		layerList.setDropListener(new DragSortListView.DropListener()
		{

			@Override
			public final void drop(int from, int to)
			{
				if (from > to)
				{
					View temp = layerViews.get(from);

					for (int i = from - 1; i >= to; --i)
					{
						View check = layerViews.get(i);
						layerViews.set(i + 1, check);
					}
					layerViews.set(to, temp);
					
					// A dropped PhotoView becomes the selected layer and the only one that takes
					// touches; dropping any other kind of view leaves the selection as it was.
					if(temp instanceof PhotoView)
					{
						for (View v : layerViews)
						{
							v.setClickable(false);
							v.setOnTouchListener(null);
						}
						try
						{
							selectedView = (PhotoView)temp;
							temp.setClickable(true);
							temp.setOnTouchListener(IPhotoSuit.this);
							
							selectedIndex = -1;
						} catch (ClassCastException e)
						{
							selectedView = null;
						}
					}
					
					layerAdapter.notifyDataSetChanged();
				} else if (from < to)
				{
					View temp = layerViews.get(from);
					for (int i = from; i < to; ++i)
					{
						View check = layerViews.get(i + 1);
						layerViews.set(i, check);
					}
					layerViews.set(to, temp);
					
					if(temp instanceof PhotoView)
					{
						for (View v : layerViews)
						{
							v.setClickable(false);
							v.setOnTouchListener(null);
						}
						try
						{
							selectedView = (PhotoView)temp;
							temp.setClickable(true);
							temp.setOnTouchListener(IPhotoSuit.this);
							
							selectedIndex = -1;
						} catch (ClassCastException e)
						{
							selectedView = null;
						}
					}					
					layerAdapter.notifyDataSetChanged();
				}
				
				// The panel is rebuilt so its child order matches the new list order. The base
				// photo goes first, then scaleImageView, then the layers, so later layers draw on
				// top. The base photo, listed too once a photo is loaded, is added only first.
				try
				{
					panel.removeAllViews();
					
					panel.addView(basePhotoView);
					panel.addView(scaleImageView);
					for (View iv : layerViews)
					{
						if (iv != basePhotoView) panel.addView(iv);
					}
					
					// Clears any highlight held for a non-PhotoView row after a move.
					if(selectedIndex != -1)
					{						
						selectedIndex = -1;
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		// Each listener reads selectedView when it fires, so a gesture with no selected view
		// reaches a null field.
		scaleDetector = new ScaleGestureDetector(this.getApplicationContext(), new ScaleListener());
		rotateControl = new RotateGestureControl(this.getApplicationContext(), new RotateListener());
		moveControl = new MoveGestureControl(this.getApplicationContext(), new MoveListener());
		
		setupGestures();
		
	}

	/**
	 * Opens the camera once on the UI thread after a 1000 ms delay; cameraPending marks that
	 * opening as still due until it runs.
	 */
	private void startCameraDelayed()
	{
		cameraPending = true;
		TimerTask timerTaskCamReady = new TimerTask()
		{
			public void run()
			{
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						// A pause in the meantime leaves the opening to onResume.
						if (cameraPending && !paused)
						{
							cameraPending = false;
							openCamera();
						}
					}
				});
			}
		};
		// Each call creates its own non-daemon Timer thread, and the task runs once.
		Timer timerObjReady = new Timer(false);
		timerObjReady.schedule(timerTaskCamReady, 1000 );
	}

	/**
	 * Safe to call before the views exist; it only changes visibility when the visibility actually
	 * differs.
	 */
	public final void updateLayerToggle()
	{
		if (layerViews != null && layerToggle != null)
		{
			if (layerViews.size() == 0)
			{
				if (layerToggle.getVisibility() != View.GONE)
					layerToggle.setVisibility(View.GONE);
			} else
			{
				if (layerToggle.getVisibility() != View.VISIBLE)
					layerToggle.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onPause()
	{
		// The camera is closed whenever the activity pauses, and it is not reopened in onResume.
		// The user reopens it with the camera toggle; only an opening still waiting at start
		// goes on at onResume.
		paused = true;
		hideCamera();
		super.onPause();
	}

	/**
	 * paused is true between onPause and onResume; cameraPending stays true from
	 * startCameraDelayed until openCamera runs.
	 */
	boolean paused = false, cameraPending = false;

	public void onResume()
	{
		super.onResume();
		// Reschedules only an opening that was still pending when the activity paused, since the
		// timer skips it while paused.
		if (paused && cameraPending) startCameraDelayed();
		paused = false;
	}
	
	/**
	 * True while the camera is open; doSave uses it to choose between taking a picture and
	 * capturing the panel, and releaseCamera clears it.
	 */
	private boolean autoFocusEnabled = false;
	/**
	 * One half of a focus loop: this runnable calls autoFocus, and the callback posts the runnable
	 * again 1000 ms later. The loop ends once this flag, the camera or the handler is gone;
	 * exceptions from a released camera are swallowed.
	 */
	private Runnable autoFocusRunnable = new Runnable()
	{

		public void run()
		{
			if (autoFocusEnabled == true)
			{
				try
				{
					if (resizeCamera != null)
					{
						if (resizeCamera.camera != null)
						{
							if (autoFocusCallback != null)
								resizeCamera.camera.autoFocus(autoFocusCallback);
						}
					}
				} catch (Exception ex)
				{

				}
			}
		}
	};
	/**
	 * Reschedules focusing whether or not the last pass succeeded.
	 */
	Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback()
	{

		public void onAutoFocus(boolean success, Camera camera)
		{
			if (handler != null && autoFocusRunnable != null)
				handler.postDelayed(autoFocusRunnable, 1000);
		}
	};
	/**
	 * Registered in openCamera; each preview frame is ignored.
	 */
	Camera.PreviewCallback previewCallback = new Camera.PreviewCallback()
	{
		public void onPreviewFrame(byte[] data, Camera camera)
		{
		}
	};

	/**
	 * 0 or 1, set by onCamSwitch; saveJpeg rotates and mirrors shots taken when it is 1.
	 */
	int cameraId = 0;

	/**
	 * The preview goes in at index 0 of previewLayout, so it sits beneath that layout's other
	 * children. Auto focus, flash off and NV21 preview are each set only when listed as supported,
	 * and a null or failing list skips just that setting.
	 */
	private boolean openCamera()
	{
		resizeCamera = new ResizeCamera(this, cameraId, CamPreview.LayoutMode.FitToParent);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		previewLayout.addView(resizeCamera, 0, layoutParams);

		handler = new Handler();

		Camera.Parameters params = resizeCamera.camera.getParameters();
		
		try
		{
			final List<String> focusModes = params.getSupportedFocusModes();
			if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) 
			{
				// set the focus mode
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}
		} catch (Exception ex)
		{

		}

		try
		{
			final List<String> flashModes = params.getSupportedFlashModes();
			if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) 
			{
				params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			}
		} catch (Exception ex)
		{

		}
		
		try
		{
			final List<Integer> formats = params.getSupportedPreviewFormats();
			if (formats.contains(ImageFormat.NV21)) 
			{
				params.setPreviewFormat(ImageFormat.NV21);
			}
		} catch (Exception ex)
		{

		}
		resizeCamera.camera.setParameters(params);
		// Turns the preview 90 degrees on screen; this affects only the preview, not the JPEG data
		// that saveJpeg receives.
		resizeCamera.camera.setDisplayOrientation(90);

		resizeCamera.camera.setPreviewCallback(previewCallback);
		
		// Cancels any focus in progress and starts the loop 800 ms later; autoFocusEnabled is also
		// set at once below, so a save can take a picture before the first focus pass.
		resizeCamera.camera.cancelAutoFocus();
		new Handler().postDelayed(new Runnable()
		{
			
			@Override
			public void run()
			{
				try
				{
					if(resizeCamera != null)
					{
						if(resizeCamera.camera != null)
						{
							autoFocusEnabled = true;							
							resizeCamera.camera.autoFocus(autoFocusCallback);
						}
					}
				} catch (Exception ex)
				{
				}				
			}
		}, 800);
		cameraToggle.setChecked(true);
		camSwitchToggle.setVisibility(View.VISIBLE);
		autoFocusEnabled = true;

		return true;
	}

	/**
	 * Does nothing unless previewLayout exists. Afterwards the null camera and handler stop the
	 * focus loop on its next step.
	 */
	private void releaseCamera()
	{
		if (this.resizeCamera != null)
		{
			if (this.previewLayout != null)
			{
				this.resizeCamera.release();
				this.previewLayout.removeView(this.resizeCamera);
				this.resizeCamera = null;
				autoFocusEnabled = false;
				this.handler = null;
			}
		}
	}

	public void onShutter()
	{
	}

	/**
	 * Follows the same steps as the JPEG callback built in doSave: write temp.jpg, then let
	 * ImageFileAsync mode 2 load it and save.
	 */
	public void onPictureTaken(byte[] data, Camera camera)
	{
		imageUri = saveJpeg(Config.tempDir, "temp.jpg", data);
		new ImageFileAsync(2).execute(0);
	}

	/**
	 * Decodes the JPEG and scales it to the screen width with the same aspect ratio, for example
	 * 3000x4000 on a 1080-pixel screen gives 1080x1440. It then writes the result at JPEG quality
	 * 100. It returns a file Uri, or null after a toast on failure.
	 */
	public final Uri saveJpeg(String directory, String saveToFileName, byte[] pictureData)
	{
		Uri imageOut = null;
		boolean success = false;
		int notificationMsgId = -1;
		try
		{
			File dir = new File(directory);
			dir.mkdirs();
			File file = new File(dir, saveToFileName);
			
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int surfaceW = metrics.widthPixels;
			
			Bitmap bitmap = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length);
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, surfaceW,
					(int) (bitmap.getHeight() * ((float) surfaceW / (float) bitmap.getWidth())), true);
			if(resizeCamera.camera != null)
			{
				// For camera 1 the picture is turned 180 degrees and then flipped with mode 1.
				if(cameraId == 1)
					scaledBitmap = PhotoCollageFuns.flipBitmap(PhotoCollageFuns.rotateBitmap180(scaledBitmap), 1);				
			}
			
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			byte[] imageData = stream.toByteArray();
			file.createNewFile();
			FileOutputStream output = new FileOutputStream(file);
			try
			{
				output.write(imageData);
			} finally
			{
				output.close();
			}
			success = true;
		} catch (IOException e)
		{
			// IOException and OutOfMemoryError get their own messages; any other exception falls
			// back to savephotofail below.
			notificationMsgId = R.string.NotSDCard;
		} catch (OutOfMemoryError e)
		{			
			notificationMsgId = R.string.OutOfMemoryError;
		}
		catch (Exception e)
		{			
		}
		if (success)
		{
			// The file was opened with new File(dir, name) but is scanned by plain concatenation,
			// so both name the same file only when directory ends with a separator.
			FileControl.scanMediaFile(IPhotoSuit.this, directory + saveToFileName);
			imageOut = Uri.fromFile(new File(directory + saveToFileName));
		}
		else
		{
			if(notificationMsgId == -1)
			{
				notificationMsgId = R.string.savephotofail;
			}
			Toast.makeText(this.getBaseContext(), notificationMsgId, Toast.LENGTH_LONG).show();
		}
		return imageOut;
	}

	/**
	 * Checked: shows the camera preview, hides the base photo, shows the camera switch and opens
	 * the camera. Unchecked: hideCamera undoes all of that.
	 */
	public void inTbCameraClick(View v)
	{
		ToggleButton toggle = (ToggleButton) v;
		if (toggle.isChecked())
		{
			if (this.cameraToggle != null)
				this.cameraToggle.setChecked(true);
			if (this.resizeCamera != null)
			{
				this.resizeCamera.setVisibility(View.VISIBLE);
			}
			
			if(basePhotoView.getVisibility() != View.GONE) basePhotoView.setVisibility(View.GONE);
			if(camSwitchToggle.getVisibility() != View.VISIBLE) camSwitchToggle.setVisibility(View.VISIBLE);
			
			openCamera();
		} 
		else
		{
			hideCamera();
		}
	}
	
	/**
	 * Checked selects camera 1, unchecked camera 0; the open camera is released and reopened with
	 * the new id.
	 */
	public void onCamSwitch(View v)
	{
		ToggleButton toggle = (ToggleButton) v;
		if (toggle.isChecked())
		{
			cameraId = 1;
		}
		else
		{
			cameraId = 0;
		}
		releaseCamera();
		openCamera();
	}

	/**
	 * Reverses openCamera's visible state: the base photo comes back, the switch is reset and
	 * hidden, and the camera is released.
	 */
	public final void hideCamera()
	{
		if (this.cameraToggle != null)
			this.cameraToggle.setChecked(false);
		if (this.resizeCamera != null)
		{
			this.resizeCamera.setVisibility(View.GONE);
		}
		
		if(basePhotoView.getVisibility() != View.VISIBLE) basePhotoView.setVisibility(View.VISIBLE);
		if(camSwitchToggle != null)
		{
			camSwitchToggle.setChecked(false);
		}
		if(camSwitchToggle.getVisibility() != View.GONE) camSwitchToggle.setVisibility(View.GONE);
		
		releaseCamera();
	}

	/**
	 * Request code 2 continues to pickFromGallery once permission is granted.
	 */
	public void pickFromFileClick(View v)
	{		
		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) 
			requestPermissions(new String[]{ android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
		else 
			pickFromGallery();
	}
	
	/**
	 * Closes the camera first; the chooser result comes back to onActivityResult with request code
	 * 2000.
	 */
	private void pickFromGallery()
	{
		try
		{
			hideCamera();			
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(Intent.createChooser(intent, "Pick photo using"), 2000);

		} catch (ActivityNotFoundException exDialog)
		{
			exDialog.printStackTrace();
		} catch (IllegalStateException exState)
		{
			exState.printStackTrace();
		}
	}
	
	/**
	 * Deletes temp.jpg and rescans its path so the media index drops it.
	 */
	@Override
	protected void onDestroy()
	{
		FileControl.deleteFile(Config.tempDir + "temp.jpg");
		FileControl.scanMediaFile(this, Config.tempDir + "temp.jpg");

		layerViews.clear();
		photoData = null;
		selectedView = null;
		System.gc();
		super.onDestroy();
	}

	/**
	 * 2000 and 2001 load the returned Uri as the base photo. A null intent keeps the previous
	 * imageUri, and that one is loaded after the toast. 1000 decodes imageUri off the UI thread
	 * for the border dialog. 305 passes the file path of the returned Uri in the "patch" extra to
	 * another activity.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		if (resultCode != Activity.RESULT_CANCELED)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				if (requestCode == 2000 || requestCode == 2001)
				{
					if (intent != null)
					{
						imageUri = intent.getData();
					} 
					else
					{
						Toast.makeText(this.getBaseContext(), "Cannot use this image, Please try agian.", Toast.LENGTH_LONG).show();
					}
					new ImageFileAsync(0).execute(0);
				}
				else if (requestCode == 1000)
				{					
					new ImageFileAsync(1).execute(0);
				}
				else if (requestCode == 305)
				{					
					if(intent != null)
					{
						imageUri = intent.getData();
					}
			
					try
					{
						Intent i = new Intent("go.com.atsdev.hdphotoeditor");
						i.putExtra("patch", FileControl.getPathFromUri(this, imageUri));
						startActivity(i);

					}
					catch(ActivityNotFoundException exNotFound)
					{
						Toast.makeText(this.getBaseContext(), "ActivityNotFoundException", Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}

	/**
	 * Adds the bitmap as a new top layer sized to the panel's measured size, makes it the selected
	 * view and appends it to layerViews and the panel.
	 */
	public final void addBitmapView(Bitmap bitmap)
	{
		if (bitmap == null)
		{
			Toast.makeText(this.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
		} 
		else
		{
			try
			{				
				final PhotoView photoView = new PhotoView(this.getBaseContext());				
				
				photoView.setImageBitmap(bitmap);
				photoView.setScaleType(ImageView.ScaleType.MATRIX);
				photoView.setOnTouchListener(this);
				
				photoView.getDrawMatrix().postScale(photoView.getScale(), photoView.getScale());
				photoView.getDrawMatrix().postTranslate(photoView.getTranslateX(), photoView.getTranslateY());
				photoView.setImageMatrix(photoView.getDrawMatrix());
				photoView.setLayoutParams(new FrameLayout.LayoutParams(panel.getMeasuredWidth(), panel.getMeasuredHeight()));
				
				selectedView = photoView;
				layerAdapter.notifyDataSetChanged();
				
				layerViews.add(photoView);

				panel.addView(photoView);
				updateLayerToggle();
				 
			} 
			catch (NullPointerException e)
			{
				Toast.makeText(this.getBaseContext(), "NullPointerException", Toast.LENGTH_LONG).show();
			}
			catch (OutOfMemoryError e)
			{				
				Toast.makeText(this.getBaseContext(), R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
			}
			catch (Exception e)
			{				
			}
		}
	}
	
	/**
	 * The layer is listed and added to the panel before its image arrives. On load it becomes a
	 * centre-cropped square a third of the screen wide, for example 360x360 at a 1080-pixel width.
	 * A success refreshes the list and plays the scale-in animation. A failure during setup
	 * removes the view from both places again.
	 */
	public final void addPhotoFromPath(String patch)
	{
		final PhotoView photoView = new PhotoView(this.getBaseContext());
		try
		{			
			photoView.setScaleType(ImageView.ScaleType.MATRIX);
			
			photoView.setOnTouchListener(IPhotoSuit.this);
			
			photoView.getDrawMatrix().postScale(photoView.getScale(), photoView.getScale());
			photoView.getDrawMatrix().postTranslate(photoView.getTranslateX(), photoView.getTranslateY());
			photoView.setImageMatrix(photoView.getDrawMatrix());
			photoView.setLayoutParams(new FrameLayout.LayoutParams(panel.getMeasuredWidth(), panel.getMeasuredHeight()));
			
			selectedView = photoView;
			layerViews.add(photoView);

			panel.addView(photoView);
			
			Picasso.with(this.getBaseContext()).load(patch)
			.placeholder(R.drawable.progress_animation2).skipMemoryCache().resize(screenWidth / 3, screenWidth / 3).centerCrop()
			.into(photoView, new Callback()
			{
				@Override
				public void onSuccess()
				{				
					if(layerAdapter != null)
					{
						layerAdapter.notifyDataSetChanged();
					}
					Animation scaleInAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_in2);
					photoView.startAnimation(scaleInAnim);
				}
				@Override
				public void onError()
				{				
				}
			});
		 
			updateLayerToggle();
		}
		catch (OutOfMemoryError e)
		{			
			Toast.makeText(this.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
			layerViews.remove(photoView);
			panel.removeView(photoView);
		}
		catch (Exception e)
		{			
			Toast.makeText(this.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
			layerViews.remove(photoView);
			panel.removeView(photoView);
		}
	}	
	
	int retryCount = 0;
	
	boolean photoReady = false;
	
	/**
	 * A bounds-only decode reads the photo's size without loading its pixels, and the target size
	 * comes from that. Landscape: 4000x3000 on a 1080-pixel screen gives rotation 90, height 1080
	 * and width 1080/3000*4000 = 1440. Portrait: 3000x4000 gives width 1080 and height 1440.
	 * Picasso resizes, rotates and fits the image inside that box.
	 */
	public final void loadPhotoUri(final Uri uri, final boolean fitTransform)
	{
		if (uri == null)
		{
			Toast.makeText(this.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
		} 
		else
		{
			try
			{				
				if(basePhotoView.getVisibility() != View.VISIBLE) basePhotoView.setVisibility(View.VISIBLE);
				
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(panel.getMeasuredWidth(), panel.getMeasuredHeight());
				basePhotoView.setLayoutParams(lp);
				basePhotoView.setScaleType(ImageView.ScaleType.MATRIX);
				
				final ContentResolver cr = this.getContentResolver();

				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;

				InputStream in = cr.openInputStream(uri);
				BitmapFactory.decodeStream(in, null, options);
				in.close();

				int iHeight = options.outHeight;
				int iWidth = options.outWidth;
				
				int iRotate = 0;
				int uiWidth = screenWidth;
				int uiHeight = screenWidth;
				if (iWidth > iHeight)
				{
					iRotate = 90;
					uiHeight = screenWidth;
					uiWidth = (int) (((float) uiHeight / iHeight) * iWidth);
				} else
				{
					uiWidth = screenWidth;
					uiHeight = (int) (((float) uiWidth / iWidth) * iHeight);
				}
							
				Picasso.with(this.getBaseContext()).load(uri).resize(uiWidth, uiHeight)
				.rotate(iRotate).centerInside().priority(Picasso.Priority.HIGH).
				into(basePhotoView, new Callback()
				{
					@Override
					public void onSuccess()
					{				
						if(basePhotoView.getVisibility() != View.VISIBLE) basePhotoView.setVisibility(View.VISIBLE);
						// The base photo is listed once, however many times it reloads.
						if (!layerViews.contains(basePhotoView))
						{
							layerViews.add(basePhotoView);
						}
						layerAdapter.notifyDataSetChanged();
						// reload while the view has not been measured yet
						if(retryCount <= 3)
						{
							if(basePhotoView.getMeasuredWidth() == 0)
							{
								loadPhotoUri(uri, fitTransform);
								retryCount++;
							}
						}
							
					}
					@Override
					public void onError()
					{				
					}
				});
				
				// Resets the base photo's transform fields and rebuilds the matrix of the view
				// selected before this call. cx and cy both reduce to the scale, for example 2 at
				// scale 2, so the rotation pivots at (2,2) and the translation is moved back by 2.
				if (fitTransform)
				{
					basePhotoView.setTranslateX(0);
					basePhotoView.setTranslateY(0);
					basePhotoView.setScale(1);
					basePhotoView.setRotate(0);
					basePhotoView.getDrawMatrix().reset();
					Drawable d = null;
					try
					{
						d = selectedView.getDrawable();
					} catch (NullPointerException ex)
					{
					}
					if (d != null)
					{
						float cx = d.getIntrinsicWidth() * selectedView.getScale() / (float) d.getIntrinsicWidth();
						float cy = d.getIntrinsicHeight() * selectedView.getScale() / (float) d.getIntrinsicHeight();

						selectedView.getDrawMatrix().reset();
						selectedView.getDrawMatrix().postScale(selectedView.getScale(), selectedView.getScale());
						selectedView.getDrawMatrix().postRotate(selectedView.getRotate(), cx, cy);
						selectedView.getDrawMatrix().postTranslate(selectedView.getTranslateX() - cx, selectedView.getTranslateY() - cy);
						selectedView.setImageMatrix(selectedView.getDrawMatrix());
					}
				}
				else
				{
					// Only the first non-fit load resets the base transform, so later loads keep
					// the user's placement.
					if(!photoReady)
					{
						basePhotoView.setImageMatrix(basePhotoView.getDrawMatrix());
						basePhotoView.setTranslateX(0);
						basePhotoView.setTranslateY(0);
						basePhotoView.setScale(1);
						basePhotoView.setRotate(0);
						
						photoReady = true;
						basePhotoView.getDrawMatrix().postTranslate(basePhotoView.getTranslateX(), basePhotoView.getTranslateY());
					}
				}
				// Each load makes the base photo the selected view, including the loads triggered
				// by retries.
				this.selectedView = this.basePhotoView;
				updateLayerToggle();
			} 
			catch (NullPointerException e)
			{
				Toast.makeText(this.getBaseContext(), "NullPointerException", Toast.LENGTH_LONG).show();
			}
			catch (OutOfMemoryError e)
			{				
				Toast.makeText(this.getBaseContext(), R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
			}
			catch (Exception e)
			{				
				Toast.makeText(this.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
			}
		}
	}	
	
	/**
	 * Mode 0 loads imageUri as the base photo. Mode 1 decodes imageUri in the background and opens
	 * the border dialog, whose result becomes a new layer. Mode 2 closes the camera, loads the
	 * shot as the base photo with its transform reset, then saves. The processing dialog is shown
	 * in onPreExecute and dismissed at the end of onPostExecute.
	 */
	class ImageFileAsync extends AsyncTask<Object, Integer, Object>
	{
		private int mode = 0;		

		@Override
		protected Object doInBackground(Object... params)
		{
			Bitmap bmTemp = null;
			if(this.mode == 1)
			{
				bmTemp = PhotoCollageFuns.decodeScaledBitmap(IPhotoSuit.this, imageUri);				
				
			}
			return bmTemp;
		}		

		@Override
		protected void onPostExecute(Object result)
		{			
			Bitmap bitmap = (Bitmap)result;
			if (this.mode == 0)
				loadPhotoUri(imageUri, false);
			else if(this.mode == 1)
			{
				if(bitmap != null)
				{
					Dialog_PicImgBorder dialog = new Dialog_PicImgBorder(IPhotoSuit.this, bitmap, new Dialog_PicImgBorder.ReadyListener()
					{					
						@Override
						public void onReady(Bitmap bmReady)
						{					
							addBitmapView(bmReady);
						}
					});
					dialog.show();
				}
				else
				{
					Toast.makeText(IPhotoSuit.this.getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
				}
			}
			else if (this.mode == 2)
			{
				hideCamera();
				loadPhotoUri(imageUri, true);
				// hideCamera has released the camera, which clears autoFocusEnabled, so this save
				// goes to SaveFileAsync instead of taking another picture.
				savePhoto();
			}
			processingDialog.dismiss();
			IPhotoSuit.onSaveDone();
		}

		@Override
		protected void onPreExecute()
		{
			showProcessing();
		}
		
		public ImageFileAsync(int mode)
		{
			this.mode = mode;
		}
	}
	
	/**
	 * Position of a tapped row whose view is not a PhotoView, or -1; the adapter highlights this
	 * row's drag handle.
	 */
	int selectedIndex = -1;

	/**
	 * One row per layerViews entry in list order; getItem returns null and the item id is the
	 * position.
	 */
	public class LayerAdapter extends BaseAdapter
	{
		public LayoutInflater inflater = null;
		public ViewHolder holder;

		public LayerAdapter(Context context)
		{
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount()
		{
			return layerViews.size();
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		/**
		 * Rows reuse their ViewHolder. ImageView rows get a 70x70 copy of their bitmap as a
		 * thumbnail each time they are bound, and TextView rows hide the thumbnail.
		 */
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.item_gv_layer, null);
				
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.img);
				holder.editButton = (ImageView) convertView.findViewById(R.id.btnEdit);
				holder.dragHandle = (ImageView) convertView.findViewById(R.id.drag_handle);
				convertView.setTag(holder);
			} 
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			
			final View item = layerViews.get(position); 			
			if (item instanceof TextView)
			{
				holder.image.setVisibility(View.INVISIBLE);	
			}
			else if (item instanceof ImageView)
			{
				try
				{
					BitmapDrawable bDrawable = (BitmapDrawable) ((ImageView) item).getDrawable();
					Bitmap bitmap = Bitmap.createScaledBitmap(bDrawable.getBitmap(), 70, 70, false);
					holder.image.setImageBitmap(bitmap);
					holder.image.setVisibility(View.VISIBLE);
				} 
				catch (NullPointerException e)
				{
				}
				catch (ClassCastException e)
				{
				}
			}
			// The drag handle is pressed for the row at selectedIndex, or for the row holding
			// selectedView when no index is set.
			if(selectedIndex == position)
			{
				holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_pes);
			}
			else
			{
				if(item == selectedView)
				{
					holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_pes);
				}
				else
				{
					holder.dragHandle.setBackgroundResource(R.drawable.ico_hand_def);
				}
			}	
			
			// Makes the tapped row's view the only touchable layer. A PhotoView becomes
			// selectedView. Any other view fails the cast, leaves no selected view and highlights
			// its row by position instead.
			holder.image.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{					
					for (View iv : layerViews)
					{
						iv.setClickable(false);
						iv.setOnTouchListener(null);
					}
					
					try
					{
						selectedView = (PhotoView)layerViews.get(position);
						layerViews.get(position).setClickable(true);
						layerViews.get(position).setOnTouchListener(IPhotoSuit.this);
						
						selectedIndex = -1;
					} catch (ClassCastException e)
					{
						selectedView = null;
						selectedIndex = position;
					}
					
					layerAdapter.notifyDataSetChanged();
				}
			});
			
			// Returning false leaves the long press unconsumed, so releasing it also runs the tap
			// handler above.
			holder.image.setOnLongClickListener(new View.OnLongClickListener()
			{
				
				@Override
				public boolean onLongClick(View v)
				{
					showActions(v, item);					
					return false;
				}
			});
			
			holder.editButton.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View btnEdit)
				{
					showActions(btnEdit, item);					
				}
			});
			return convertView;
		}
		
		class ViewHolder
		{
			ImageView image, editButton, dragHandle;
		}
		
		/**
		 * Offers rotate, vertical flip, horizontal flip and delete for the row's view, anchored at
		 * the tapped thumbnail or edit button.
		 */
		public final void showActions(final View anchor, final View target)
		{
			QuickAction qa = new QuickAction(IPhotoSuit.this);
			new ActionItem(1, R.string.Effect, R.drawable.ico_effect);
			ActionItem aiDel = new ActionItem(2, R.string.Delete, R.drawable.ico_delete);
			
			ActionItem aiVFlip = new ActionItem(4, R.string.FlipVertical, R.drawable.ico_flip_vertical);
			ActionItem aiHFlip = new ActionItem(3, R.string.FlipHorizontal, R.drawable.ico_flip_horizontal);
			ActionItem aiRotate = new ActionItem(5, R.string.Rotate, R.drawable.ico_rotate);

			qa.addActionItem(aiRotate);
			qa.addActionItem(aiVFlip);
			qa.addActionItem(aiHFlip);
			qa.addActionItem(aiDel);		
			
			aiRotate.makeSticky();
			aiVFlip.makeSticky();
			aiHFlip.makeSticky();
			qa.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener()
			{				
				@Override
				public final void onItemClick(int actionId)
				{
					Bitmap bitmap = null;
					if (actionId == 1)
					{
						if (target instanceof ScaleImageView)
						{
							BitmapDrawable bDrawable = (BitmapDrawable) ((ScaleImageView) target).getDrawable();
							bitmap = bDrawable.getBitmap();
						}
						else
						{
							BitmapDrawable bDrawable = (BitmapDrawable) ((ImageView) target).getDrawable();
							bitmap = bDrawable.getBitmap();
						}
					} 
					else if (actionId == 2)
					{
						// The base photo is hidden and emptied instead of removed, so it keeps its
						// first place among the panel's children for later loads; any other target
						// leaves the panel. Deleting scaleImageView also sets that field to null.
						if(target instanceof ScaleImageView)
						{
							if(target.equals(scaleImageView))
							{
								scaleImageView = null;
							}
						}
						
						if(target instanceof PhotoView)
						{
							if(target.equals(basePhotoView))
							{
								basePhotoView.setVisibility(View.GONE);
								basePhotoView.setImageBitmap(null);
							}
							else panel.removeView(target);						
						}
						else
						{
							panel.removeView(target);
						}
						layerViews.remove(target);
						
						layerAdapter.notifyDataSetChanged();
						
						onEditDone();
						updateLayerToggle();
					} else if (actionId == 3 || actionId == 4)
					{
						// Action 3 (FlipHorizontal) passes flip mode 2 and action 4 (FlipVertical)
						// passes 1; the flipped bitmap replaces the view's image and its draw
						// matrix is left as it is.
						int flipMode = 2;
						if (actionId == 4)
						{
							flipMode = 1;
						}
						try
						{							
							if(target instanceof ScaleImageView)
							{
								BitmapDrawable bDrawable = (BitmapDrawable) ((ScaleImageView) target).getDrawable();
								Bitmap source = bDrawable.getBitmap();
								Bitmap bmFlip = PhotoCollageFuns.flipBitmap(source, flipMode);
								if (source != null)
								{
									((ScaleImageView) target).setImageBitmap(bmFlip);
								}
							}
							else
							{
								BitmapDrawable bDrawable = (BitmapDrawable) ((ImageView) target).getDrawable();
								Bitmap source = bDrawable.getBitmap();
								Bitmap bmFlip = PhotoCollageFuns.flipBitmap(source, flipMode);
								if (source != null)
								{
									((ImageView) target).setImageBitmap(bmFlip);
								}
							}
						}
						catch (Exception ex)
						{
							
						}
						
						onEditDone();
						layerAdapter.notifyDataSetChanged();
					}
					else if(actionId == 5)
					{
						if(target instanceof ScaleImageView)
						{
							BitmapDrawable bDrawable = (BitmapDrawable) ((ScaleImageView) target).getDrawable();
							bitmap = bDrawable.getBitmap();
						}
						else
						{
							BitmapDrawable bDrawable = (BitmapDrawable) ((ImageView) target).getDrawable();
							bitmap = bDrawable.getBitmap();
						}
						
						// The view's bitmap is replaced by a copy turned 90 degrees; one second
						// later layoutOtherViews runs over the panel, scaleImageView and the
						// layers.
						Bitmap transformedBitmap = PhotoCollageFuns.rotateBitmap90(bitmap);		
						
						if (bitmap != null)
						{
							if(target instanceof ScaleImageView)
							{
								((ScaleImageView) target).setImageBitmap(transformedBitmap);
							}
							else if (target instanceof ImageView)
							{
								((ImageView) target).setImageBitmap(transformedBitmap);
							}
						}
						
						new Handler().postDelayed(new Runnable()
						{
							@Override
							public void run()
							{
								PhotoCollageFuns.layoutOtherViews(panel, scaleImageView, layerViews);
							}
						}, 1000);
						
						layerAdapter.notifyDataSetChanged();
					}
				}
			});
			
			qa.show(anchor);
			
		}
	}

	/**
	 * Every event goes to all three detectors, and a touched PhotoView becomes the selected view.
	 * The matrix is then rebuilt as scale, a rotation about (s, s) where s is the scale, and a
	 * translation of (tx - s, ty - s). For example, scale 1.5 with tx 100 pivots at (1.5,1.5) and
	 * shifts x by 98.5. Returning true consumes every event.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		scaleDetector.onTouchEvent(event);
		rotateControl.onTouchEvent(event);
		moveControl.onTouchEvent(event);
		
		if(v instanceof PhotoView)
		{
			selectedView = (PhotoView)v;
		}
		
		if (selectedView != null)
		{
			Drawable d = selectedView.getDrawable();
			if (d != null)
			{
				float cx = d.getIntrinsicWidth() * selectedView.getScale() / (float) d.getIntrinsicWidth();
				float cy = d.getIntrinsicHeight() * selectedView.getScale() / (float) d.getIntrinsicHeight();
	
				selectedView.getDrawMatrix().reset();
				selectedView.getDrawMatrix().postScale(selectedView.getScale(), selectedView.getScale());
				selectedView.getDrawMatrix().postRotate(selectedView.getRotate(), cx, cy);
				selectedView.getDrawMatrix().postTranslate(selectedView.getTranslateX() - cx, selectedView.getTranslateY() - cy);
				selectedView.setImageMatrix(selectedView.getDrawMatrix());
			}
		}		
		
		return true;
	}

	/**
	 * Only the save button is handled; each press saves under a new file name.
	 */
	@Override
	public void onClick(View v)
	{
		if (v.equals(saveButton))
		{		
			saveFileName = PhotoCollageFuns.createPhotoFileName();
			savePhoto();
		}
	}

	/**
	 * Save checks whether the current name already exists. Replace keeps that name, Save to new
	 * photo makes a fresh one, and Back to main board finishes without saving.
	 */
	public void onBackClick(View v)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);		
		builder.setTitle(R.string.Confirm);
		builder.setMessage(R.string.ConfirmSave1);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setPositiveButton(R.string.Save, new DialogInterface.OnClickListener()
		{
			
			@Override
			public void onClick(DialogInterface arg0, int arg1)
			{
				
				if(FileControl.fileExists(saveDirectory + saveFileName))
				{
					AlertDialog.Builder builder2 = new AlertDialog.Builder(IPhotoSuit.this);		
					builder2.setTitle(R.string.Confirm);
					builder2.setMessage(R.string.ConfirmSave2);
					builder2.setIcon(android.R.drawable.ic_dialog_alert);
					builder2.setPositiveButton(R.string.Replace, new DialogInterface.OnClickListener()
					{
						
						@Override
						public void onClick(DialogInterface arg0, int arg1)
						{
							savePhoto();
						}
					});
					
					builder2.setNegativeButton(R.string.Savetonewphoto, new DialogInterface.OnClickListener()
					{
						
						@Override
						public void onClick(DialogInterface arg0, int arg1)
						{
							saveFileName = PhotoCollageFuns.createPhotoFileName();
							savePhoto();
						}
					});
					builder2.show();
				}
				else
				{
					savePhoto();
				}
			}
		});
		builder.setNegativeButton(R.string.Backtomainboard, new DialogInterface.OnClickListener()
		{
			
			@Override
			public void onClick(DialogInterface arg0, int arg1)
			{
				finish();
			}
		});
		builder.show();
	}
	
	/**
	 * Created once and not cancelable; a BadTokenException from a window that is already gone is
	 * ignored.
	 */
	public final void showProcessing()
	{
		try
		{
			if (processingDialog == null)
			{
				processingDialog = new Dialog_Processing(this);
				processingDialog.setCancelable(false);
			}	
			
			processingDialog.setMessage(R.string.Processing);
			processingDialog.show();
		}
		catch (NullPointerException ex)
		{
			
		}			
		catch (WindowManager.BadTokenException ex)
		{
		}		
	}
	
	/**
	 * Request code 1 continues to doSave once permission is granted.
	 */
	@SuppressLint("NewApi") public final void savePhoto()
	{
		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) 
			requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		else
			doSave();
	}
	
	/**
	 * Codes 1, 2 and 4 resume saving, gallery picking and camera start; a denial or an empty
	 * result does nothing.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) 
		{
			doSave();			
		}
		
		if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) 
		{
			pickFromGallery();					
		}
		
		if (requestCode == 4 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) 
		{
			startCameraDelayed();					
		}
	}
	
	/**
	 * With the camera open, takes a picture whose JPEG goes to temp.jpg and then ImageFileAsync
	 * mode 2, which loads it and saves again once the camera is closed. Otherwise the panel is
	 * captured and saved directly.
	 */
	private void doSave()
	{
		if(autoFocusEnabled == true) 
		{
			resizeCamera.camera.takePicture(this, null, null, new Camera.PictureCallback()
			{
				
				@Override
				public void onPictureTaken(byte[] data, Camera arg1)
				{
					imageUri = saveJpeg(Config.tempDir, "temp.jpg", data);
					
					new ImageFileAsync(2).execute(0);
				}
			});				
		}
		else
		{
			new SaveFileAsync().execute(0);
		}			
	}
	
	/**
	 * onPreExecute clears scaleImageView's animation, shows the processing dialog and lays out the
	 * other views on the UI thread. The background step waits, captures and writes the file.
	 * onPostExecute opens the result screen with the saved path, or shows savefail.
	 */
	class SaveFileAsync extends AsyncTask<Object, Object, Object>
	{
		@Override
		protected Object doInBackground(Object... params)
		{
			return buildImage();
		}

		@Override
		protected void onPostExecute(Object result)
		{
			Uri imageUri = (Uri)result;
			try
			{
				if(processingDialog != null) processingDialog.dismiss();
			}
			catch(WindowManager.BadTokenException ex)
			{
			}
			catch(Exception ex)
			{
			}
			if(imageUri != null)
			{				
				onEditDone();
				
				ResuiltPhotoSaveActivity.startWithPath(IPhotoSuit.this, imageUri.getPath());	
			}
			else
			{
				onEditDone();
				Toast.makeText(IPhotoSuit.this.getBaseContext(), R.string.savefail, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onProgressUpdate(Object... values)
		{
		}

		@Override
		protected void onPreExecute()
		{
			if (scaleImageView != null)
				scaleImageView.clearAnimation();
			
			showProcessing();

			PhotoCollageFuns.layoutOtherViews(panel, scaleImageView, layerViews);
		}

		private Uri buildImage()
		{
			try
			{
				// The 600 ms pause comes before the panel is drawn, after the layout pass started
				// in onPreExecute.
				Thread.sleep(600);

			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}

			// The panel is drawn on the UI thread, which owns its views; this thread waits for it.
			FutureTask<Bitmap> capture = new FutureTask<Bitmap>(new Callable<Bitmap>()
			{
				public Bitmap call()
				{
					return captureLayout();
				}
			});
			// get() blocks this worker thread until the UI thread has drawn the panel; a failed
			// capture leaves the bitmap null and nothing is written.
			runOnUiThread(capture);
			Bitmap savedBitmap = null;
			try
			{
				savedBitmap = capture.get();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			Uri toReturn = null;
			if (savedBitmap != null)
			{
				toReturn = PhotoCollageFuns.saveBitmapToFile(IPhotoSuit.this, saveDirectory, saveFileName, savedBitmap);
			}
			return toReturn;
		}
		
	}

	/**
	 * Tries three captures in turn and stops at the first bitmap. First it draws the panel into a
	 * bitmap of its current size, which fails when that size is zero. Next it copies the panel's
	 * drawing cache. Last it lays the panel out to scaleImageView's size, or to its own measured
	 * size, and draws it. It returns null if all three fail.
	 */
	public final Bitmap captureLayout()
	{		
		Bitmap toReturn = null;
		
		if(panel == null)
		{
			panel = (FrameLayout) findViewById(R.id.panel);
		}
		
		try
		{
			Bitmap layoutBitmap = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(layoutBitmap);
			panel.draw(canvas);
			toReturn = layoutBitmap;
		}
		catch (NullPointerException ex)
		{
			ex.printStackTrace();
		}
		catch (IllegalStateException ex)
		{
			ex.printStackTrace();
		}
		catch (OutOfMemoryError ex)
		{
			ex.printStackTrace();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		if (toReturn == null)
		{
			try
			{
				panel.setDrawingCacheEnabled(true);
				panel.setDrawingCacheQuality(FrameLayout.DRAWING_CACHE_QUALITY_HIGH);
				toReturn = Bitmap.createBitmap(panel.getDrawingCache());
				panel.setDrawingCacheEnabled(false);
			}
			catch (NullPointerException ex)
			{
				ex.printStackTrace();
			}
			catch (IllegalStateException ex)
			{
				ex.printStackTrace();
			}
			catch (OutOfMemoryError ex)
			{
				ex.printStackTrace();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		if (toReturn == null)
		{
			try
			{
				int width = 0;
				int height = 0;				

				if (scaleImageView != null)
				{
					width = scaleImageView.getWidth();
					height = scaleImageView.getHeight();
				} 
				else
				{
					width = panel.getMeasuredWidth();
					height = panel.getMeasuredHeight();
				}

				Bitmap dCache = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(dCache);
				// Forces the panel's bounds to the chosen size before drawing, so its children are
				// positioned for this bitmap.
				panel.layout(0, 0, width, height);
				panel.draw(canvas);
				toReturn = dCache;
			}
			catch (NullPointerException ex)
			{
				ex.printStackTrace();
			}
			catch (IllegalStateException ex)
			{
				ex.printStackTrace();
			}
			catch (OutOfMemoryError ex)
			{
				ex.printStackTrace();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		return toReturn;
	}	
	
	/**
	 * Adds the finger movement since the last event to the selected view's translation; onTouch
	 * turns it into the matrix.
	 */
	public class MoveListener extends MoveGestureControl.SimpleOnMoveGestureListener
	{
		@Override
		public final boolean onMove(MoveGestureControl detector)
		{
			PointF d = detector.getDelta();
			
			float x = selectedView.getTranslateX();
			x += d.x;
			float y = selectedView.getTranslateY();
			y += d.y;
			selectedView.setTranslateX(x);
			selectedView.setTranslateY(y);
			return true;
		}
	}
	//rotate
	public class RotateListener extends RotateGestureControl.SimpleOnRotateGestureListener
	{		
		@Override
		public final boolean onRotate(RotateGestureControl detector)
		{
			float rotate = selectedView.getRotate();
			float da = detector.getDeltaAngle();
			rotate -= da;
			
			selectedView.setRotate(rotate);
			return true;
		}
	}
	//scale
	public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
	{
		/**
		 * Multiplies the current scale by the gesture's factor and clamps the result to 0.1 to 10;
		 * for example 8 times 1.5 gives 12, which is stored as 10.
		 */
		@Override
		public boolean onScale(ScaleGestureDetector detector)
		{
			float scaleFactor = selectedView.getScale();
			scaleFactor *= detector.getScaleFactor();

			scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 10.0f));
			selectedView.setScale(scaleFactor);
			return true;
		}
	}
	
	public void onRateClick(View v)
	{
		AppCommon.rateApp(this);
	}
}
