/*
 * Robolectric tests of MultiChoiceActivity, the photo picker, run against a media store held in
 * memory. MediaProvider serves MediaStore.AUTHORITY from an SQLite table, and setUp inserts five
 * images spread over two folders. Each test starts the activity with a pick action, taps grid
 * tiles, and checks the result extras, the selection marks, the preview strip, the folder view and
 * the back key. Tile positions rely on the grid listing photos newest first, by descending id.
 */
package com.evritor.pickphotomulti;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evritor.collagelibs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MultiChoiceActivityTest {

	/** The device's media store: a table of images that takes inserts and answers queries. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * create(null) opens an in-memory database, so the table lasts only as long as this
		 * provider.
		 */
		final SQLiteDatabase db = SQLiteDatabase.create(null);

		@Override
		public boolean onCreate() {
			// The table has only the four columns the tests insert, so a query for any other
			// column fails.
			db.execSQL("create table images (" + Media._ID + " integer primary key, " + Media.DATA + " text, "
					+ Media.BUCKET_DISPLAY_NAME + " text, " + Media.BUCKET_ID + " text)");
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			// The uri is ignored, so every query reads the same single table whatever path is
			// asked for.
			return db.query("images", columns, where, args, null, null, order);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The returned URI ends in the row id from insert, which is the given _ID value, or -1
			// if the insert failed.
			return ContentUris.withAppendedId(uri, db.insert("images", null, values));
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String where, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String where, String[] args) {
			return 0;
		}
	}

	// Image i (1..5) lies in FOLDERS[i]: Camera holds 1, 3, 4 and Download holds 2, 5.
	static final String[] FOLDERS = { null, "Camera", "Download", "Camera", "Camera", "Download" };

	static String path(int id) {
		// path(3) gives "/sdcard/Camera/3.jpg"; FOLDERS[0] is null, so ids start at 1.
		return "/sdcard/" + FOLDERS[id] + "/" + id + ".jpg";
	}

	@Before
	public void setUp() {
		// Registered before the inserts, so the content resolver routes MediaStore URIs to this
		// provider.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		for (int id = 1; id < FOLDERS.length; id++) {
			ContentValues values = new ContentValues();
			values.put(Media._ID, id);
			values.put(Media.DATA, path(id));
			values.put(Media.BUCKET_DISPLAY_NAME, FOLDERS[id]);
			// The bucket id comes from the folder name's hash, so images in the same folder share
			// one id.
			values.put(Media.BUCKET_ID, String.valueOf(FOLDERS[id].hashCode()));
			RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
		}
	}

	static MultiChoiceActivity start(Intent intent) {
		MultiChoiceActivity activity = Robolectric.buildActivity(MultiChoiceActivity.class, intent).setup().get();
		// Idling runs the work queued on the main looper, so the grid is filled before any tap.
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	static void tap(GridView grid, int position) {
		// Reaches only tiles that are already laid out as children; the position is also passed as
		// the item id.
		grid.performItemClick(grid.getChildAt(position), position, position);
	}

	static boolean marked(GridView grid, int position) {
		// A selected tile is recognised by its mark view being visible.
		return grid.getChildAt(position).findViewById(R.id.imgQueueMultiSelected).getVisibility() == View.VISIBLE;
	}

	@Test
	public void singlePickReturnsTheTappedPhoto() {
		MultiChoiceActivity activity = start(new Intent("at.ACTION_PICK"));
		GridView grid = (GridView) activity.findViewById(R.id.gridGallery);

		// All photos, newest first: 5, 4, 3, 2, 1.
		tap(grid, 1);

		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// In newest-first order, position 1 holds image 4.
		assertEquals(path(4), shadowOf(activity).getResultIntent().getStringExtra("single_path"));
	}

	@Test
	public void multiplePickReturnsTheKeptPhotosInTheOrderChosen() {
		// KEY_NUMBER_PHOTO caps the selection at two photos.
		MultiChoiceActivity activity = start(new Intent("at.ACTION_MULTIPLE_PICK").putExtra("KEY_NUMBER_PHOTO", 2));
		GridView grid = (GridView) activity.findViewById(R.id.gridGallery);
		LinearLayout preview = (LinearLayout) activity.findViewById(R.id.llPreview);

		tap(grid, 0);
		tap(grid, 1);
		// Removing the first preview entry (image 5) also clears its tile's mark and frees a slot
		// for the tap on position 2.
		preview.getChildAt(0).findViewById(R.id.btnDelete).performClick();
		assertFalse(marked(grid, 0));
		tap(grid, 2);
		tap(grid, 3);

		// The tap past the limit of two is not recorded and its tile keeps no mark.
		assertFalse(marked(grid, 3));
		assertTrue(marked(grid, 1) && marked(grid, 2));
		assertEquals(2, preview.getChildCount());

		activity.findViewById(R.id.btnGalleryOk).performClick();
		assertTrue(activity.isFinishing());
		// The result keeps the order of choice: image 4, then image 3.
		assertArrayEquals(new String[] { path(4), path(3) },
				shadowOf(activity).getResultIntent().getStringArrayExtra("all_path"));
	}

	@Test
	public void foldersGroupThePhotosAndBackReturnsToThem() throws InterruptedException {
		// Only create() runs here, and the test shows an intent with no action finishes the
		// activity at once.
		Activity noAction = Robolectric.buildActivity(MultiChoiceActivity.class, new Intent()).create().get();
		assertTrue(noAction.isFinishing());

		MultiChoiceActivity activity = start(new Intent("at.ACTION_MULTIPLE_PICK"));
		activity.findViewById(R.id.tbMode).performClick();
		shadowOf(getMainLooper()).idle();
		ViewFlipper flipper = (ViewFlipper) activity.findViewById(R.id.viewFlipper1);
		GridView folders = (GridView) activity.findViewById(R.id.listView1);
		assertEquals(0, flipper.getDisplayedChild());
		assertEquals(2, folders.getCount());
		View camera = folders.getChildAt(0);
		assertEquals("Camera", ((TextView) camera.findViewById(R.id.name)).getText().toString());
		// Camera holds images 1, 3 and 4, so its count is 3 and its cover is the newest of them,
		// image 4.
		assertEquals("[3]", ((TextView) camera.findViewById(R.id.count)).getText().toString());
		assertEquals(path(4), activity.folderChoices.get(0).getCoverPath());

		folders.performItemClick(folders.getChildAt(1), 1, 1);
		// The flip to the photo grid happens after background work, so the loop waits for it for
		// at most 100 rounds.
		for (int i = 0; i < 100 && flipper.getDisplayedChild() == 0; i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		GridView grid = (GridView) activity.findViewById(R.id.gridGallery);
		assertEquals(1, flipper.getDisplayedChild());
		assertEquals("Download", ((TextView) activity.findViewById(R.id.tvwTitle)).getText().toString());
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(path(5), ((PhotoChoice) grid.getAdapter().getItem(0)).getPath());
		assertEquals(path(2), ((PhotoChoice) grid.getAdapter().getItem(1)).getPath());
		// the thread that handed the folder's photos over has ended
		boolean running = true;
		// Scans the stacks of all live threads for frames from MultiChoiceActivity's nested or
		// anonymous classes, retrying every 10 ms for at most 100 rounds.
		for (int i = 0; i < 100 && running; i++) {
			Thread.sleep(10);
			running = false;
			for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
				for (StackTraceElement frame : stack)
					running |= frame.getClassName().startsWith(MultiChoiceActivity.class.getName() + "$");
		}
		assertFalse(running);

		// The first back press returns from the photos to the folders; the second finishes the
		// activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, flipper.getDisplayedChild());
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
