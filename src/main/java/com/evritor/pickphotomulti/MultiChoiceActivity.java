/*
 * Lets the user pick one or several images from the device's external media store and returns
 * their file paths to the calling activity. onCreate queries every image once, builds a flat
 * newest-first photo list plus one FolderChoice per bucket, then shows either all photos or the
 * folder grid according to a saved toggle. Tapping a folder filters the photo list by bucket id
 * and flips to the photo page. The intent action decides whether a tap returns one path at once or
 * adds to a capped selection, mirrored by preview thumbnails in a strip, which the OK button
 * returns as an array. photoChoices, folderChoices and selectedPhotos are shared by the adapters,
 * listeners and the header task, and goBack serves both the back button and the hardware back key.
 */
package com.evritor.pickphotomulti;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.evritor.collagelibs.R;
import com.evritor.funtion.SharePref;
import com.evritor.funtion.ViewFliperEffects;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Results go back through setResult: in single-pick mode the extra "single_path" holds one String,
 * and in multi-pick mode the extra "all_path" holds a String array.
 */
public class MultiChoiceActivity extends Activity {

	Handler handler;
	Button backButton, okButton;
	TextView noMediaText, titleText, messText;
	LinearLayout previewLayout;
	ViewFliperEffects flipperEffects;
	ViewFlipper flipper;
	GridView gridGallery;
	MultiChoiceAdapter photoAdapter;
	FolderAdapter folderAdapter;
	
	/**
	 * Upper bound on selectedPhotos in multi-pick mode. onCreate sets it from the KEY_NUMBER_PHOTO
	 * extra (default defaultCount, 3), or to photoLimit when the intent has no extras at all.
	 */
	int maxCount = 3;	
	/**
	 * Acts as the marker for no explicit limit: when maxCount equals it, the hint text and the
	 * counter on the NEXT button are left out, even if a caller passed 20 on purpose.
	 */
	final int photoLimit = 20;
	
	public static int defaultCount = 3;
	public String message;
	
	/**
	 * Filled once in onCreate; FolderAdapter reads it by position, so its order is the order in
	 * which buckets first appear in the query.
	 */
	ArrayList<FolderChoice> folderChoices = new ArrayList<FolderChoice>();
	/**
	 * Every image from the query, reversed after loading so the highest _ID comes first; folder
	 * views filter this list rather than querying the store again.
	 */
	ArrayList<PhotoChoice> photoChoices = new ArrayList<PhotoChoice>();	
	/**
	 * Photos in the order the user picked them; the OK button returns their paths in this same
	 * order.
	 */
	ArrayList<PhotoChoice> selectedPhotos = new ArrayList<PhotoChoice>();		
	
	HeaderRefreshAsync headerRefresh;
	ToggleButton modeToggle;
	
	/**
	 * SharePref key under which the toggle state is stored, read back in onCreate so the last
	 * chosen mode carries over to the next launch.
	 */
	String modeKey = "KEY_MODE_PHOTOCHOICE";
	String action;
	
	@Override
	public void onCreate(Bundle bundle) {		
		super.onCreate(bundle);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.multichoice_activity);		
		
		Bundle extras = getIntent().getExtras();
		if(extras!=null){
			maxCount = extras.getInt("KEY_NUMBER_PHOTO", MultiChoiceActivity.defaultCount);
			message = extras.getString("KEY_NUMBER_STR_PHOTO");
		}else{
			maxCount = photoLimit;
		}
		
		action = getIntent().getAction();
		if (action == null) {
			finish();
			return;
		}
		
		modeToggle = (ToggleButton) findViewById(R.id.tbMode);
		
		SharePref sharePref = new SharePref(getBaseContext());
		// Replaces the field's default of true with the stored value before any view is chosen.
		galleryMode = sharePref.getBoolean(modeKey);	
		modeToggle.setChecked(galleryMode);
		
		try {
			photoChoices.clear();
			folderChoices.clear();
			
			// BUCKET_ID groups images by folder and BUCKET_DISPLAY_NAME labels it; DATA is the
			// file path later handed to the image loader and to the caller.
			final String[] columns = { Media._ID, Media.DATA,
					Media.BUCKET_DISPLAY_NAME, Media.BUCKET_ID };
			
			final String orderBy = Media._ID;
			// Stores all the images from the gallery in Cursor
			Cursor cursor = getContentResolver().query(
					Media.EXTERNAL_CONTENT_URI, columns, null, null, orderBy);

			FolderChoice folderChoice;
			
			// Folders are matched by BUCKET_ID, which FolderChoice holds as its id. Rows arrive
			// in ascending _ID order, so each later row overwrites the cover. The cover ends as
			// the folder's highest-_ID image.
			if (cursor != null && cursor.getCount() > 0) {
				// For each row, the bucket is found by a linear scan of folderChoices, so N images
				// spread over F folders cost up to N times F id comparisons.
				while (cursor.moveToNext()) {
					int column_index_id = cursor.getColumnIndex(Media._ID);
					int column_index_data = cursor.getColumnIndex(Media.DATA);
					int column_index_folder_name = cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME);
					int column_index_folder_id = cursor.getColumnIndex(Media.BUCKET_ID);
					
					String id = cursor.getString(column_index_id);
					String path = cursor.getString(column_index_data);
					String folder_name = cursor.getString(column_index_folder_name);
					String folder_id = cursor.getString(column_index_folder_id);
					
					folderChoice = null;
					for(FolderChoice f : folderChoices){
						if(f.getId().equals(folder_id)){
							folderChoice = f;
							break;
						}
					}
					
					if(folderChoice == null){
						folderChoice = new FolderChoice(folder_id, folder_name, path);
						folderChoices.add(folderChoice);
					}else{
						folderChoice.setCoverPath(path);
						// A folder's count grows by one for each row after its first; the starting
						// value is whatever the FolderChoice constructor sets.
						folderChoice.setCount(folderChoice.getCount()+1);
					}
					
					// folder_id links the photo back to its FolderChoice, which is how the folder
					// click handlers build per-folder lists.
					PhotoChoice imageItem = new PhotoChoice(id, path, folder_id, path);
					photoChoices.add(imageItem);
				}
			}
			cursor.close();	
		} catch (Exception e) {
			e.printStackTrace();
		}	
		
		// The query returns rows in ascending _ID order, so reversing puts the newest-inserted
		// first; for example ids 5, 9, 12 become 12, 9, 5, and each per-folder list built later
		// keeps this order.
		Collections.reverse(photoChoices);
		
		// Memory caching, power-of-two downsampling and RGB_565 (two bytes per pixel instead of
		// four) keep the thumbnail grids light; the same options serve folder covers, header
		// images and previews.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).showImageOnLoading(R.drawable.none)
				.showImageForEmptyUri(R.drawable.bgimgloaderor).showImageOnFail(R.drawable.bgimgloaderor)
				.bitmapConfig(Bitmap.Config.RGB_565).build();		
		
		flipperEffects = new ViewFliperEffects(this, R.id.viewFlipper2);
		flipper = (ViewFlipper) findViewById(R.id.viewFlipper1);
		backButton = (Button) findViewById(R.id.btnBack);
		gridGallery = (GridView) findViewById(R.id.gridGallery);
		titleText = (TextView) findViewById(R.id.tvwTitle);
		previewLayout = (LinearLayout) findViewById(R.id.llPreview);
		messText = (TextView) findViewById(R.id.tvwMess);
		
		// A message supplied by the caller wins. Otherwise a count hint is formatted only when a
		// real limit was set, so with no extras the text view keeps its layout default.
		if(message!=null){			
			messText.setText(message);
		}else if(maxCount!=photoLimit){
			messText.setText(String.format(getResources().getString(R.string.choicephotomes), maxCount+""));
		}
		
		// Created on the main thread, so Runnables posted to it from worker threads run on the UI
		// thread.
		handler = new Handler();

		if (photoAdapter == null) {
			photoAdapter = new MultiChoiceAdapter(getApplicationContext());
			gridGallery.setAdapter(photoAdapter);
		}
		
		// The starting page mirrors the saved toggle: true shows the flat list of all photos,
		// false shows the folder grid.
		if(galleryMode){
			showPhotos();
		}else{
			if(headerRefresh!=null){
				headerRefresh.cancel(true);
			}
			showFolders();			
		}
			
		modeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				if(isChecked){
					showPhotos();
				}else{
					if(headerRefresh!=null){
						headerRefresh.cancel(true);
					}
					showFolders();			
				}
				
				// Saved after the view switch so that goBack and the next launch both see the new
				// mode.
				galleryMode = isChecked;
				
				SharePref sharePref = new SharePref(getBaseContext());
				sharePref.saveBoolean(modeKey, isChecked); 				
			}
		});
		
		// The single-pick listener is the default; it stays in place when the action matches
		// neither of the two values below.
		gridGallery.setOnItemClickListener(singleClickListener);

		// Multi-pick shows the preview strip flipper and routes taps to the selection logic;
		// single pick hides it and returns on the first tap.
		if (action.equalsIgnoreCase("at.ACTION_MULTIPLE_PICK")) {
			flipperEffects.getFlipper().setVisibility(View.VISIBLE);
			gridGallery.setOnItemClickListener(multiClickListener);
			photoAdapter.setMultiSelect(true);
		} else if (action.equalsIgnoreCase("at.ACTION_PICK")) {
			flipperEffects.getFlipper().setVisibility(View.GONE);
			gridGallery.setOnItemClickListener(singleClickListener);
			photoAdapter.setMultiSelect(false);
		}		
		
		noMediaText = (TextView) findViewById(R.id.tvwNoMedia);
		okButton = (Button) findViewById(R.id.btnGalleryOk);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Paths are copied out in selection order. With nothing selected the result is an
				// empty array, still sent with RESULT_OK.
				String photos[] = new String[selectedPhotos.size()];
				for (int i = 0; i < photos.length; i++) {
					photos[i] = selectedPhotos.get(i).getPath();
				}
				Intent data = new Intent().putExtra("all_path", photos);
				setResult(RESULT_OK, data);
				finish();
			}
		});

		// The folder grid is wired here whatever the starting mode, so it already has its adapter
		// and click handler when the user later reaches page 0.
		final GridView gridView = (GridView) findViewById(R.id.listView1);

		if (folderAdapter == null) {
			folderAdapter = new FolderAdapter(this);
		}

		gridView.setAdapter(folderAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				
				backButton.setVisibility(View.VISIBLE);
				// pos indexes folderChoices directly, matching the order in which FolderAdapter
				// draws the cells.
				final FolderChoice choice = folderChoices.get(pos);
				
				titleText.setText(choice.getName());
				
				final ArrayList<PhotoChoice> photos = new ArrayList<PhotoChoice>();
				
				for(PhotoChoice p: photoChoices){
					if(p.getFolderId().equals(choice.getId())){
						photos.add(p);
					}
				}	
		
				// The worker thread only prepares a Looper and posts to handler. The posted
				// Runnable runs on the main thread, fills the grid and flips the page, then quits
				// the worker's looper so Looper.loop returns and the thread ends.
				new Thread() {
					@Override
					public void run() {
						Looper.prepare();
						final Looper looper = Looper.myLooper();
						handler.post(new Runnable() {
							@Override
							public void run() {
								photoAdapter.setPhotos(photos);
								
								if(photoAdapter.isEmpty()){
									noMediaText.setVisibility(View.VISIBLE);
								}else{
									noMediaText.setVisibility(View.GONE);
								}
								
								flipper.setDisplayedChild(1);
								// this thread's loop has done its part
								looper.quit();
							}
						});
						Looper.loop();
						
					}
				}.start();
				
			}
		});		
		
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		
		// Shows the empty-media text when the query produced no folders, for example when the
		// device has no images.
		if(folderAdapter.isEmpty()){
			noMediaText.setVisibility(View.VISIBLE);
		}else{
			noMediaText.setVisibility(View.GONE);
		}
		
	}		
	
	@Override
	protected void onDestroy() {
		
		// cancel(true) interrupts the header task's sleep, which ends its loop.
		if(headerRefresh!=null){
			headerRefresh.cancel(true);
		}
		
		ImageLoader.getInstance().stop();
		
		// Detaches drawable callbacks and empties the view tree so the destroyed activity's views
		// can be released; System.gc is only a request to the runtime.
		clearViews(findViewById(R.id.root));
		System.gc();
		
		super.onDestroy();
	}

	/**
	 * Recurses depth first. AdapterView subclasses are skipped because their removeAllViews throws
	 * UnsupportedOperationException, so their children are not visited.
	 */
	private void clearViews(View v)
    {
        if (v.getBackground() != null)
            v.getBackground().setCallback(null);
        if (v instanceof ViewGroup && !(v instanceof AdapterView))
        {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                clearViews(((ViewGroup) v).getChildAt(i));
            ((ViewGroup) v).removeAllViews();
        }
    }

	protected DisplayImageOptions displayOptions;
	/**
	 * Draws one cell per folder straight from the activity's folderChoices: the name, the count in
	 * brackets and the cover image loaded asynchronously.
	 */
	public class FolderAdapter extends BaseAdapter {

		private LayoutInflater inflater = null;

		class ViewHolder {
			ImageView image;
			TextView name, count;

		}

		public FolderAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return folderChoices.size();
		}

		@Override
		public Object getItem(int position) {
			// No item object is exposed; click handlers index folderChoices by position instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * A single holder reference is reassigned on every getView call; only the tag on each row
		 * view keeps that row's own holder.
		 */
		private ViewHolder holder;

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			if (convertView == null) {

				convertView = inflater.inflate(R.layout.multichoice_item_folder, null);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.img);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.count = (TextView) convertView.findViewById(R.id.count);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			FolderChoice choice = folderChoices.get(position);

			holder.name.setText(choice.getName());
			holder.count.setText("[" + choice.getCount() + "]");			
			
			// The cover path becomes a file URI for the loader. The listener puts a placeholder
			// background in while loading and clears it once loading ends.
			ImageLoader.getInstance().displayImage("file://" + choice.getCoverPath(),
					holder.image, displayOptions,
					new SimpleImageLoadingListener() {
						@Override
						public final void onLoadingStarted(String imageUri, View view) {

							view.setBackgroundResource(R.drawable.imgloader_noimg2);
							super.onLoadingStarted(imageUri, view);
						}
						
						@Override
						public final void onLoadingComplete(String imageUri,
								View view,
								Bitmap loadedImage) {
							view.setBackgroundResource(R.drawable.none);
							if (loadedImage != null) {
								// fade in slowly only the first time a path is shown
								boolean firstDisplay = !fadedPaths
										.contains(imageUri);
								if (firstDisplay) {
									FadeInBitmapDisplayer.animate(view, 700);
									fadedPaths.add(imageUri);
								} else {
									FadeInBitmapDisplayer.animate(view, 200);
								}
							}

							
							super.onLoadingComplete(imageUri, view, loadedImage);
						}
						
						
					});
			
			return convertView;
		}
		
		
		
	}

	/**
	 * Image URIs that have already faded in at least once, wrapped in a synchronized list so
	 * access to it is serialized.
	 */
	final List<String> fadedPaths = Collections.synchronizedList(new LinkedList<String>());	
	
	/**
	 * Shows page 1 with every photo and an empty title, ignoring folders.
	 */
	final void showPhotos() {		
		titleText.setText("");		
		flipper.setDisplayedChild(1);
		photoAdapter.setPhotos(photoChoices);
	}

	/**
	 * Returns to page 0 and installs the adapter and folder-click listener on the folder grid
	 * again.
	 */
	final void showFolders() {

		titleText.setText("");		
		flipper.setDisplayedChild(0);		
		
		final GridView gridView = (GridView) findViewById(R.id.listView1);

		if (folderAdapter == null) {
			folderAdapter = new FolderAdapter(this);
		}

		gridView.setAdapter(folderAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				
				backButton.setVisibility(View.VISIBLE);
				final FolderChoice choice = folderChoices.get(pos);
				
				titleText.setText(choice.getName());
				
				final ArrayList<PhotoChoice> photos = new ArrayList<PhotoChoice>();
				
				for(PhotoChoice p: photoChoices){
					if(p.getFolderId().equals(choice.getId())){
						photos.add(p);
					}
				}	
		
				new Thread() {
					@Override
					public void run() {
						Looper.prepare();
						final Looper looper = Looper.myLooper();
						handler.post(new Runnable() {
							@Override
							public void run() {
								photoAdapter.setPhotos(photos);
								
								if(photoAdapter.isEmpty()){
									noMediaText.setVisibility(View.VISIBLE);
								}else{
									noMediaText.setVisibility(View.GONE);
								}
								
								flipper.setDisplayedChild(1);								
								// this thread's loop has done its part
								looper.quit();
							}
						});
						Looper.loop();
						
					}
				}.start();
			
			}
		});		
		
	}	
	
	/**
	 * True means the flat photo list mode; onCreate replaces this default with the saved
	 * preference.
	 */
	boolean galleryMode = true;
	
	/**
	 * Last photo picked at random for the header flipper.
	 */
	PhotoChoice headerPhoto = null;
	
	/**
	 * Cycles random photos through two image views in a header flipper, one change every six
	 * seconds for at most 100 steps, about ten minutes. imageA, imageB, flipper, effects and
	 * activity must be set before execute, because onPreExecute and onProgressUpdate read them.
	 */
	class HeaderRefreshAsync extends AsyncTask {
		
		ImageView imageA, imageB;
		ViewFlipper flipper;
		ViewFliperEffects effects;
		MultiChoiceActivity activity;
				
		@Override
		protected Object doInBackground(Object... params) {  
        	return countProgress();
		}

		@Override
        protected void onProgressUpdate(Object... values) {  			
			Integer a[] = (Integer[]) values;
			
			if(flipper.getVisibility()!=View.VISIBLE){
				flipper.setVisibility(View.VISIBLE);
			}
            
            // If photoChoices is empty, nextInt throws and i stays 0; the size check below then
            // skips loading.
            int i = 0;  
            try {
            	i = new Random().nextInt(activity.photoChoices.size());
			} catch (Exception e) {
			}        	
            
            if(activity.photoChoices == null || activity.photoChoices.size()<=0){
            	
            }else{
            	// Even steps load into imageA and odd steps into imageB, so the two views
            	// alternate. Each flip waits for its image to finish loading.
            	if(a[0]%2==0){
            		activity.headerPhoto = activity.photoChoices.get(i);
            		
                	
                	ImageLoader.getInstance().displayImage("file://" + activity.headerPhoto.getPath(),
    						imageA, activity.displayOptions,
    						new SimpleImageLoadingListener() {
    							@Override
    							public final void onLoadingStarted(String imageUri, View view) {
    
    								super.onLoadingStarted(imageUri, view);
    							}
    							
    							@Override
    							public final void onLoadingComplete(String imageUri,
    									View view,
    									Bitmap loadedImage) {
    								effects.showChildOrNext(-1);								
    							}
    							
    						});
                	
            	}else{
            		activity.headerPhoto = activity.photoChoices.get(i);
            		ImageLoader.getInstance().displayImage("file://" + activity.headerPhoto.getPath(),
    						imageB, activity.displayOptions,
    						new SimpleImageLoadingListener() {
    							@Override
    							public final void onLoadingStarted(String imageUri, View view) {
    
    								super.onLoadingStarted(imageUri, view);
    							}
    							
    							@Override
    							public final void onLoadingComplete(String imageUri,
    									View view,
    									Bitmap loadedImage) {
    								effects.showChildOrNext(-1);								
    							}
    						});
                	
            	}
            }            
            
        }  
		
		
		@Override
        protected void onPreExecute() {

			if(flipper.getVisibility()!=View.VISIBLE){
				flipper.setVisibility(View.VISIBLE);
			}
        }  
  
        @Override
        protected void onPostExecute(Object result) {           

        }  
		
		/**
		 * Runs on the background thread. It publishes 1 to 100 with a 6000 ms sleep after each, so
		 * step n appears about 6(n-1) seconds after start. An interrupt from cancel(true) breaks
		 * out early.
		 */
		private Integer countProgress(){
			int i = 1;  
	        while (i <= 100) {  
	            try {  
	                publishProgress(new Integer[]{i});  
	                Thread.sleep(6000);  
	        		i++;
	            } catch (InterruptedException e) {  
	            	break;
	            }  
	        }  			
			return null;
		}
		
	}
	
	/**
	 * In flat photo mode, or when the folder grid is already showing, back closes the activity;
	 * inside a folder it returns to the grid. The title and back button are cleared in every case.
	 */
	final void goBack(){
		titleText.setText("");
		backButton.setVisibility(View.GONE);
		if(galleryMode || flipper.getDisplayedChild()==0){
			finish();
		}else{
			flipper.setDisplayedChild(0);
		}
	}
	
	final AdapterView.OnItemClickListener multiClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> l, View v, int i, long id) {
			
			// isSelected() true means the tap is adding a photo. False means the photo was
			// already chosen and the tap removes it.
			PhotoChoice choice = photoAdapter.getChoiceAt(v, i);

			// Cap check: with maxCount 3 and three photos already chosen, a fourth tap clears the
			// new selection flag and redraws the cell instead of adding the photo.
			if (choice != null) {
				
				if(choice.isSelected()){
					if(selectedPhotos.size()<maxCount){						
						selectedPhotos.add(choice);
						addPreview(v, choice, i);
						// The first pick reveals the preview strip with an animation; later picks
						// leave it as shown.
						if(flipperEffects.getDisplayedChild()==0){
							flipperEffects.showChildWithAnimation();
						}
						
					}else{
						choice.setSelected(false);
						photoAdapter.refreshItem(v, i);					
					}
				}else{
					// Removal goes through the preview view stored on the choice, which keeps the
					// strip and selectedPhotos in step.
					previewLayout.removeView(choice.getPreviewView());
					selectedPhotos.remove(choice);
					choice.setSelected(false);
					choice.setPreviewView(null);
					
					// When the last photo is removed, the strip flipper returns to its first
					// child.
					if(selectedPhotos.size()==0 && flipperEffects.getDisplayedChild()!=0){
						flipperEffects.showChildOrNext(0);
					}
				}
				
				updateNextButton();
			}
		}
	};
	
	final AdapterView.OnItemClickListener singleClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> l, View v, int i, long id) {
			
			// Returns the tapped photo's path at once; nothing is added to selectedPhotos.
			PhotoChoice choice = photoAdapter.getChoiceAt(i);
			
			Intent data = new Intent().putExtra("single_path",choice.getPath());
			setResult(RESULT_OK, data);
			finish();				
			
		}
	};
	
	/**
	 * Adds a thumbnail to the preview strip and links it to choice, so either the grid or the
	 * thumbnail's delete button can undo the pick. v and position identify the grid cell to redraw
	 * on delete.
	 */
	public final void addPreview(final View v, final PhotoChoice choice, final int position) {

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View previewView = inflater.inflate(R.layout.multichoice_item_preview, null);
		
		final ImageView previewImage = (ImageView) previewView.findViewById(R.id.img);
		Button previewDelete = (Button) previewView.findViewById(R.id.btnDelete);
		
		ImageLoader.getInstance().displayImage("file://"+choice.getPath(), previewImage, displayOptions, new SimpleImageLoadingListener(){

			@Override
			public final void onLoadingStarted(String imageUri, View view) {
				
				previewImage.setImageResource(R.drawable.bgimgload);
				super.onLoadingStarted(imageUri, view);
			}

			@Override
			public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				FadeInBitmapDisplayer.animate(previewImage, 300);
			}
			
		});		
		
		previewDelete.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				
				previewLayout.removeView(previewView);
				selectedPhotos.remove(choice);
				choice.setSelected(false);
				choice.setPreviewView(null);
				
				// The grid cell is refreshed only while the flipper shows the photo page, not
				// child 0.
				if(flipper.getDisplayedChild()!=0){
					photoAdapter.refreshItem(v, position);		
				}
				
				// When there is no cell view, the whole grid is redrawn instead.
				if(v == null){
					photoAdapter.notifyDataSetChanged();
				}
				
				updateNextButton();
				if(selectedPhotos.size()==0 && flipperEffects.getDisplayedChild()!=0){
					flipperEffects.showChildOrNext(0);
				}
				
			}			
		});
		
		// Storing the view on the choice lets multiClickListener remove it when the same photo is
		// tapped again.
		choice.setPreviewView(previewView);
		previewLayout.addView(previewView);
		
		// The 100 ms delay gives the strip time to lay out the new child before scrolling to the
		// right end, where the child was appended.
		final Handler handler = new Handler();
	    handler.postDelayed(new Runnable() {
	        @Override
	        public void run() {
	        	HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView1);  
	        	horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT); 
	        	
	        }
	    }, 100);
		
	}
	
	/**
	 * With a real limit the label shows progress; for example, two of three picked gives NEXT on
	 * one line and [2/3] below it. At photoLimit only NEXT appears.
	 */
	public final void updateNextButton(){
		if(maxCount!=photoLimit){
			okButton.setText("NEXT"+"\n["+selectedPhotos.size()+"/"+maxCount+"]");						
		}else{
			okButton.setText("NEXT");
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through goBack and Menu is swallowed; both report the key as handled, and
		// every other key falls to the default handling.
		boolean processed = true;
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			goBack();
			break;
			
		case KeyEvent.KEYCODE_MENU:
			break;

		default:
			processed = super.onKeyDown(keyCode, event);
			break;

		}
		return processed;
	}	
	
}
