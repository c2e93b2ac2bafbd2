/*
 * Shows a swipeable full-screen gallery of saved photos, with share, edit, delete, set-as and
 * detail actions on the photo shown. onCreate reads the file name list, the folder path and the
 * start index from the launching intent's extras, and the inner pager adapter turns each name into
 * one page. Every action builds its file path from the folder path plus the name at the pager's
 * current item, so photoList and the pager position must stay in step. Deletion does the file work
 * on a background thread, then updates the list and pager on the UI thread.
 */
package com.evritor.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.evritor.collagelibs.R;
import com.evritor.dialog.Dialog_Confirm;
import com.evritor.dialog.Dialog_Detail;
import com.evritor.funtion.EditorFuns;
import com.evritor.funtion.FileControl;
import com.evritor.quickaction.ActionItem;
import com.evritor.quickaction.QuickAction;
import com.evritor.view.imagezoom.ImageZoom;

import it.sephiroth.android.library.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SavedPhotoActivity2 extends Activity implements
		ViewPager.OnPageChangeListener {
	private ViewPager pager;
	private ImagePagerAdapter pagerAdapter;
	private String photoPath;
	/**
	 * Holds file names only, not full paths; the adapter's page count and positions index straight
	 * into this list, which onCreate replaces with the intent's list.
	 */
	ArrayList<String> photoList = new ArrayList<String>();
	private int startIndex = 0;
	/**
	 * Built on the first menu click and reused afterwards.
	 */
	QuickAction actionMenu = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_savedphoto2);
		Intent intent = getIntent();
		Bundle b = intent.getExtras();
		photoList = b.getStringArrayList("listItem");
		photoPath = b.getString("KEY_PATCH_PICTURE");
		startIndex = b.getInt("index");
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setOnPageChangeListener(this);
		if (pagerAdapter == null) {
			pagerAdapter = new ImagePagerAdapter();
			pager.setAdapter(pagerAdapter);
		} else {
			pager.getAdapter().notifyDataSetChanged();
		}
		// Opens the pager on the photo the caller chose; index 0 is the first name in listItem.
		pager.setCurrentItem(startIndex);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void onShareClick(View v) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
				"Share from \"" + SavedPhotoActivity2.this.getString(R.string.app_name) + "\"");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, "");
		sharingIntent.setType("image/jpeg");
		sharingIntent.putExtra(Intent.EXTRA_STREAM,
				Uri.parse("file://" + photoPath + photoList.get(pager.getCurrentItem())));
		startActivity(Intent.createChooser(sharingIntent, SavedPhotoActivity2.this.getString(R.string.Share)));
	}

	public void onEditorClick(View v) {
		// Hands EditorFuns the full path of the visible photo along with the clicked view.
		EditorFuns.openEditorOrInstall(SavedPhotoActivity2.this, v, photoPath + photoList.get(pager.getCurrentItem()), null);
	}

	public void onDeleteClick(View v) {
		Dialog_Confirm dial = new Dialog_Confirm(this,
				new Dialog_Confirm.ReadyListener() {
					@Override
					public void onOk() {
						// The confirmed photo is the one shown now, read before the user can swipe.
						final String fileName = photoList.get(pager.getCurrentItem());
						Thread thread = new Thread(new Runnable() {
							@Override
							public void run() {
								synchronized (this) {
									FileControl.deleteFile(photoPath
											+ fileName);
									FileControl.scanMediaFile(
											SavedPhotoActivity2.this, photoPath
													+ "/" + fileName);
									runOnUiThread(new Runnable() {
										public void run() {
											// After the removal below, this old index points at
											// the photo that moved up into the deleted one's slot.
											int index = pager.getCurrentItem();
											// Removing by name rather than by position is
											// unaffected by swipes made while the file was being
											// deleted; only the first matching entry is removed.
											photoList.remove(fileName);
											if (pagerAdapter != null)
												pagerAdapter
														.notifyDataSetChanged();
											pager.setCurrentItem(index);
										}
									});
								}
							}
						});
						thread.start();

					}

					@Override
					public void onCancel() {

					}
				}, this.getString(R.string.Delete),
				this.getString(R.string.confirmdelete));
		dial.show();
	}

	public void onBackClick(View v) {
		finish();
	}

	public void onMenuClick(View v) {
		// The menu and its listener are created once; later clicks only show it again, anchored to
		// the clicked view.
		if (actionMenu == null) {
			actionMenu = new QuickAction(this);
			ActionItem wallpaperItem = new ActionItem(1,
					R.string.SetWallpaper, R.drawable.ico_wallpaper_w);
			ActionItem detailItem = new ActionItem(2, R.string.Detail,
					R.drawable.ico_detail);
			actionMenu.addActionItem(wallpaperItem);
			actionMenu.addActionItem(detailItem);
			actionMenu
					.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
						@Override
						public void onItemClick(int actionId) {
							// These ids match the ActionItem ids above: 1 opens an attach-data
							// chooser for the photo, and 2 opens its detail dialog.
							switch (actionId) {
							case 1:
								Intent intent = new Intent(
										Intent.ACTION_ATTACH_DATA);
								intent.addCategory(Intent.CATEGORY_DEFAULT);
								intent.setDataAndType(
										Uri.parse("file://" + photoPath
												+ photoList.get(pager
														.getCurrentItem())),
										"image/jpeg");
								intent.putExtra("mimeType", "image/jpeg");
								try {
									SavedPhotoActivity2.this
											.startActivity(Intent
													.createChooser(intent,
															"Set as:"));
								} catch (ActivityNotFoundException e) {
									// Catching ActivityNotFoundException shows a toast instead of
									// letting the failed launch end the activity.
									Toast.makeText(SavedPhotoActivity2.this,
											"Activity Not Found Exception", Toast.LENGTH_LONG)
											.show();
								}
								break;

							case 2:
								Dialog_Detail detail = new Dialog_Detail(
										SavedPhotoActivity2.this,
										new File(
												photoPath
														+ photoList
																.get(pager
																		.getCurrentItem())));
								detail.show();
								break;
							}
						}
					});
		}
		actionMenu.show(v);
	}

	/**
	 * Supplies one zoomable image page per entry in photoList and loads each file scaled to the
	 * screen width.
	 */
	private class ImagePagerAdapter extends PagerAdapter {
		private LayoutInflater inflater;

		ImagePagerAdapter() {
			inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return photoList.size();
		}

		@Override
		public Object instantiateItem(View view, int position) {
			View imageLayout = inflater.inflate(
					R.layout.item_savedphoto2, null);
			ImageZoom imageSavedPhoto = (ImageZoom) imageLayout
					.findViewById(R.id.img);

			// The page is added to the pager before any decoding, so it stays attached even when
			// the file can't be read.
			String path = photoPath + photoList.get(position);
			((ViewPager) view).addView(imageLayout, 0);
			try {
				DisplayMetrics displaymetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(
						displaymetrics);
				ContentResolver cr = SavedPhotoActivity2.this
						.getContentResolver();
				InputStream in = cr.openInputStream(Uri.parse("file://"
						+ path));

				// read only the image size
				BitmapFactory.Options options = new BitmapFactory.Options();
				// This decodes only the header to get dimensions without allocating the bitmap.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(in, null, options);
				in.close();
				int srcHeight = options.outHeight;
				int srcWidth = options.outWidth;
				int w = displaymetrics.widthPixels;
				// fit the screen width and keep the aspect ratio
				float ratio = (float) w / (float) srcWidth;
				// Example: a 4000x3000 photo on a 1080-pixel-wide screen gives a ratio of 0.27 and
				// h of 810, so Picasso resizes it to 1080x810.
				int h = (int) ((float) srcHeight * ratio);
				Picasso.with(getBaseContext())
						.load("file://" + path)
						.error(R.drawable.bgimgloaderor).resize(w, h)
						.into(imageSavedPhoto);
			} catch (IOException e1) {
				// When the file can't be opened or closed, the page shows the error drawable
				// directly, without Picasso.
				imageSavedPhoto.setImageResource(R.drawable.bgimgloaderor);
			}
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the inflated layout itself as the key, so a page matches
			// only its own view.
			return view.equals(object);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
			// which lets a deletion refresh the photos shown.
			return POSITION_NONE;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No adapter state is kept across recreation; onCreate rebuilds the pages from the
			// intent.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}
}
