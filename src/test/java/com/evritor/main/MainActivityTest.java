/*
 * Exercises MainActivity under Robolectric with native graphics through its launch and share
 * starts, suit browsing, base photo from the picker or camera, the layer list's edit menu, drag
 * reordering and hide toggle, touch gestures on PhotoView layers and the back-key exit. Helpers
 * start activities, build multi-pointer MotionEvents, and read the bitmap an ImageView shows.
 * Colour checks sample lowerMiddle, and expected suit colours are decoded from the same resources
 * at the same point, so no colour value is hard-coded. Pictures load in the background, so
 * awaitColor and similar loops alternate looper time and real time until the result appears or 300
 * rounds pass.
 */
package com.evritor.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import com.evritor.collagelibs.R;
import com.evritor.data.Config;
import com.evritor.view.PhotoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main editor from its start, buttons, results and touches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static MainActivity start(Intent intent) {
		// setup() runs create, start and resume, so views and fields such as panel and layerViews
		// are ready on return.
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	static MainActivity start() {
		// A plain launcher intent, so the activity starts with no shared picture.
		return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
	}

	/** Lets background work and Picasso's delayed delivery reach the main thread. */
	static void idleALittle() throws InterruptedException {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		Thread.sleep(10);
	}

	static Bitmap picture(View view) {
		Drawable d = ((ImageView) view).getDrawable();
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
	}

	/** The colour halfway across and three quarters down: inside a suit's shape, which fills the lower part. */
	static int lowerMiddle(Bitmap b) {
		// Returns 0 when no bitmap is shown, so awaitColor keeps polling while a load is pending.
		return b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() * 3 / 4);
	}

	static int suitColor(int index) {
		// The expected colour is decoded from the suit's own resource and sampled at the same
		// point as the view, so the test follows whatever art is shipped.
		int id = Data.getPhotos().get(index).getBackgroundResId();
		return lowerMiddle(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id));
	}

	/** Waits until the view shows a picture with this colour three quarters down its middle. */
	static void awaitColor(View view, int color) throws InterruptedException {
		// Up to 300 rounds of 100 ms looper time plus 10 ms of real time each.
		for (int i = 0; i < 300 && lowerMiddle(picture(view)) != color; i++)
			idleALittle();
		// Hex strings make a failure show readable ARGB values.
		assertEquals(Integer.toHexString(color), Integer.toHexString(lowerMiddle(picture(view))));
	}

	static Bitmap solid(int w, int h, int color) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	/** Blue with a red top left quarter. */
	static Bitmap corner(int w, int h) {
		Bitmap b = solid(w, h, Color.BLUE);
		Paint p = new Paint();
		p.setColor(Color.RED);
		// For a 20×20 bitmap the red rectangle covers x and y from 0 to 9, leaving blue at (17, 2)
		// and (17, 17).
		new Canvas(b).drawRect(0, 0, w / 2, h / 2, p);
		return b;
	}

	static File writePng(File file, int w, int h, int color) throws Exception {
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the decoded colour matches exactly; the quality argument has no
		// effect for PNG.
		solid(w, h, color).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	static void grant(String... permissions) {
		// Permissions are granted on the application shadow, so they affect checks made after this
		// call, not earlier ones.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
	}

	static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Opens the edit menu of the layer list's row and taps the item in that place (0 rotate, 1 flip vertical, 2 flip horizontal, 3 delete). */
	static PopupWindow edit(MainActivity main, int row, int item) {
		// Idling lets the list lay out its rows so getChildAt finds them.
		shadowOf(getMainLooper()).idle();
		View rowView = main.layerList.getChildAt(row);
		rowView.findViewById(R.id.btnEdit).performClick();
		PopupWindow menu = latestPopup();
		((LinearLayout) menu.getContentView().findViewById(R.id.tracks)).getChildAt(item).performClick();
		return menu;
	}

	static MotionEvent event(long down, int action, float... xy) {
		// Floats come in x, y pairs, one per pointer; four floats give two pointers with ids 0 and
		// 1.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		// The arguments after the coordinates are meta state, button state, x and y precision 1,
		// device, edge flags, source and flags, all zero apart from the precisions.
		return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/**
	 * Two fingers on a horizontal line about (200, 200) spread from one span to another; they go
	 * down 60 px closer, so the detector has begun by the time they reach the first span.
	 */
	static void pinch(View view, float from, float to) {
		long t = SystemClock.uptimeMillis();
		// For pinch(200, 400): the fingers go down 140 apart at x = 130 and 270, move to 200
		// apart, then 400 apart, and the span ratio 400 / 200 gives the scale of 2 expected below.
		float start = from - 60;
		view.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, 200 - start / 2, 200));
		// The second finger's index, 1, is shifted into the pointer-index bits of the action.
		view.dispatchTouchEvent(event(t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				200 - start / 2, 200, 200 + start / 2, 200));
		for (float span : new float[] { from, to }) {
			// Each move gets a later event time than the one before.
			SystemClock.sleep(20);
			view.dispatchTouchEvent(event(t, MotionEvent.ACTION_MOVE, 200 - span / 2, 200, 200 + span / 2, 200));
		}
		view.dispatchTouchEvent(event(t, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				200 - to / 2, 200, 200 + to / 2, 200));
		// The last finger lifts alone, so this event carries one pointer.
		view.dispatchTouchEvent(event(t, MotionEvent.ACTION_UP, 200 - to / 2, 200));
	}

	// Start
	@Test
	public void launcherShowsThePanelWithTheFirstSuitTheToolbarAndTheLayerList() throws Exception {
		MainActivity main = start();

		// The panel's order is fixed: the base photo at 0, the suit at 1, then the layers.
		assertSame(main.panel, main.findViewById(R.id.panel));
		assertSame(main.basePhotoView, main.panel.getChildAt(0));
		assertSame(main.scaleImageView, main.panel.getChildAt(1));
		awaitColor(main.scaleImageView, suitColor(0));
		assertSame(main.layerList, main.findViewById(R.id.lv));
		assertSame(main.layerAdapter, main.layerList.getInputAdapter());
		assertEquals(View.VISIBLE, main.findViewById(R.id.btnSave).getVisibility());
		// No layer yet, so the hide toggle is away.
		assertEquals(View.GONE, main.layerToggle.getVisibility());
	}

	// Suits
	@Test
	public void nextTwiceShowsTheThirdSuit() throws Exception {
		MainActivity main = start();
		main.findViewById(R.id.btnNext).performClick();
		main.findViewById(R.id.btnNext).performClick();

		awaitColor(main.scaleImageView, suitColor(2));
	}

	@Test
	public void backAndNextWrapAtBothEnds() throws Exception {
		MainActivity main = start();
		int last = Data.getPhotos().size() - 1;

		// Back from index 0 wraps to the last suit; Next from the last wraps to 0.
		main.findViewById(R.id.btnBack).performClick();
		assertEquals(last, main.photoIndex);
		awaitColor(main.scaleImageView, suitColor(last));

		main.findViewById(R.id.btnNext).performClick();
		assertEquals(0, main.photoIndex);
		awaitColor(main.scaleImageView, suitColor(0));
	}

	// Base photo
	@Test
	public void pickedPictureBecomesTheBaseLayer() throws Exception {
		grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		MainActivity main = start();
		main.findViewById(R.id.btnPickFromFile).performClick();

		// The chooser carries the GET_CONTENT request in its EXTRA_INTENT extra.
		Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
		Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		Uri picture = Uri.fromFile(writePng(folder.newFile("picked.png"), 30, 40, Color.RED));
		// receiveResult delivers the result with the request code the chooser was started with.
		shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
		awaitColor(main.basePhotoView, Color.RED);
		assertEquals(Arrays.asList((View) main.basePhotoView), main.layerViews);
		assertEquals(1, main.layerAdapter.getCount());
	}

	@Test
	public void sharedPictureLoadsAtStartAndAResultWithoutPictureShowsTheFailure() throws Exception {
		Uri picture = Uri.fromFile(writePng(folder.newFile("shared.png"), 30, 40, Color.GREEN));
		MainActivity main = start(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, picture));
		awaitColor(main.basePhotoView, Color.GREEN);
		assertTrue(main.layerViews.contains(main.basePhotoView));

		MainActivity other = start();
		// Request code 2000 with null data shows the failure toast first, then a failure string
		// once the load has run.
		other.onActivityResult(2000, Activity.RESULT_OK, null);
		assertEquals("Cannot use this image, Please try agian.", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < 5; i++)
			idleALittle();
		// No picture was ever picked, so the load that follows has none and says so.
		assertEquals(other.getString(R.string.getphotofail), ShadowToast.getTextOfLatestToast());
		assertTrue(other.layerViews.isEmpty());
	}

	// Camera
	@Test
	public void cameraToggleSwitchAndSaveTakeThePictureAndSaveThePhoto() throws Exception {
		MainActivity main = start();
		// Granted after the start, so the camera waits for the toggle.
		grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Clears what the start launched, so the polling below sees only the activity started
		// after saving.
		shadowOf(main).clearNextStartedActivities();
		ViewGroup preview = (ViewGroup) main.findViewById(R.id.panelPreview);
		ToggleButton cameraToggle = (ToggleButton) main.findViewById(R.id.tbCamera);

		// On adds one preview to the panel, off removes it, on again opens the camera kept in
		// first.
		cameraToggle.performClick();
		assertEquals(1, preview.getChildCount());
		cameraToggle.performClick();
		assertEquals(0, preview.getChildCount());
		cameraToggle.performClick();
		Camera first = ((ResizeCamera) preview.getChildAt(0)).camera;

		// Switching opens camera 1 and releases the first one.
		main.findViewById(R.id.btnCamSwitch).performClick();
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertTrue(shadowOf(first).isReleased());
		ResizeCamera cam = (ResizeCamera) preview.getChildAt(0);

		// The surface comes up: the preview is sized to the camera's ratio, then started.
		SurfaceHolder holder = cam.getHolder();
		cam.surfaceCreated(holder);
		// 320×300 is an arbitrary first size; the check compares the preview's height over width
		// with the view's width over height, so the preview is fitted turned a quarter.
		cam.surfaceChanged(holder, 0, 320, 300);
		ViewGroup.LayoutParams lp = cam.getLayoutParams();
		assertEquals((float) cam.previewSize.height / cam.previewSize.width, (float) lp.width / lp.height, 0.01);
		// Reporting the new size triggers the preview start.
		cam.surfaceChanged(holder, 0, lp.width, lp.height);
		assertTrue(shadowOf(cam.camera).isPreviewing());

		main.findViewById(R.id.btnSave).performClick();
		// The save click hands a JPEG callback to the camera; it is read from the mJpegCallback
		// field and called by hand with a 60×80 blue JPEG.
		Camera.PictureCallback jpeg = ReflectionHelpers.getField(cam.camera, "mJpegCallback");
		ByteArrayOutputStream shot = new ByteArrayOutputStream();
		solid(60, 80, Color.BLUE).compress(Bitmap.CompressFormat.JPEG, 100, shot);
		jpeg.onPictureTaken(shot.toByteArray(), cam.camera);

		assertTrue(new File(Config.tempDir + "temp.jpg").exists());
		Intent result = null;
		for (int i = 0; i < 300 && (result = shadowOf(main).getNextStartedActivity()) == null; i++)
			idleALittle();
		assertEquals(ResuiltPhotoSaveActivity.class.getName(), result.getComponent().getClassName());
		assertTrue(new File(result.getData().getPath()).length() > 0);
		assertEquals(0, preview.getChildCount());
		assertTrue(main.layerViews.contains(main.basePhotoView));
		// JPEG is lossy, so the shown colour is checked by range, not for exact blue.
		int shown = lowerMiddle(picture(main.basePhotoView));
		assertTrue(Color.blue(shown) > 200 && Color.red(shown) < 50);
		// The save folder is shared by the tests that count its photos.
		new File(result.getData().getPath()).delete();
	}

	// Layers
	@Test
	public void layerListSelectsEditsAndHidesTheLayers() throws Exception {
		MainActivity main = start();
		// Two layers and no base photo, so the list holds two rows.
		main.addBitmapView(solid(20, 10, Color.RED));
		main.addBitmapView(solid(20, 10, Color.GREEN));
		PhotoView first = (PhotoView) main.layerViews.get(0);
		assertEquals(2, main.layerAdapter.getCount());

		shadowOf(getMainLooper()).idle();
		assertEquals(Color.GREEN, lowerMiddle(picture(main.layerList.getChildAt(1).findViewById(R.id.img))));
		main.layerList.getChildAt(0).findViewById(R.id.img).performClick();
		assertSame(first, main.selectedView);

		// Rotate turns the 20×10 picture into 10×20.
		edit(main, 0, 0);
		assertEquals(10, picture(first).getWidth());
		assertEquals(20, picture(first).getHeight());

		// Hiding makes every layer gone and moves the selection back to the base photo.
		main.layerToggle.performClick();
		assertEquals(View.GONE, main.layerList.getVisibility());
		for (View layer : main.layerViews)
			assertEquals(View.GONE, layer.getVisibility());
		assertSame(main.basePhotoView, main.selectedView);
	}

	@Test
	public void touchesMoveAndRotateTheSelectedLayer() {
		MainActivity main = start();
		main.addBitmapView(solid(20, 10, Color.RED));
		PhotoView layer = (PhotoView) main.layerViews.get(0);
		long t = SystemClock.uptimeMillis();

		// Dragging one finger from (100, 100) to (130, 90) translates by (30, −10).
		layer.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, 100, 100));
		layer.dispatchTouchEvent(event(t, MotionEvent.ACTION_MOVE, 130, 90));
		layer.dispatchTouchEvent(event(t, MotionEvent.ACTION_UP, 130, 90));
		assertEquals(30, layer.getTranslateX(), 0.01);
		assertEquals(-10, layer.getTranslateY(), 0.01);

		// Two fingers turn a quarter clockwise on screen; the layer turns with them.
		layer.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, 100, 100));
		layer.dispatchTouchEvent(event(t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 200, 100));
		layer.dispatchTouchEvent(event(t, MotionEvent.ACTION_MOVE, 150, 50, 150, 150));
		assertEquals(90, layer.getRotate(), 0.01);
		assertEquals(30, layer.getTranslateX(), 0.01);
	}

	@Test
	public void pinchScaleStaysWithinATenthAndTenTimes() {
		MainActivity main = start();
		main.addBitmapView(solid(20, 10, Color.RED));
		PhotoView layer = (PhotoView) main.layerViews.get(0);

		// 400 / 200 = 2; then 2000 / 200 = 10 times would give 20, held at 10; three spans of 2000
		// to 200 go 10, 1, 0.1 and then 0.01, held at 0.1.
		pinch(layer, 200, 400);
		assertEquals(2, layer.getScale(), 0.01);
		pinch(layer, 200, 2000);
		assertEquals(10, layer.getScale(), 0.01);
		for (int i = 0; i < 3; i++)
			pinch(layer, 2000, 200);
		assertEquals(0.1, layer.getScale(), 0.001);
	}

	@Test
	public void dropMovesTheLayerInTheListAndThePanelAndSelectsIt() {
		MainActivity main = start();
		for (int color : new int[] { Color.RED, Color.GREEN, Color.BLUE })
			main.addBitmapView(solid(20, 10, color));
		View a = main.layerViews.get(0), b = main.layerViews.get(1), c = main.layerViews.get(2);

		// Moving row 2 to 0 reorders layerViews and the panel children after the base photo and
		// the suit, and selects the moved layer.
		main.layerList.moveItem(2, 0);
		assertEquals(Arrays.asList(c, a, b), main.layerViews);
		assertEquals(Arrays.asList((View) main.basePhotoView, main.scaleImageView, c, a, b), children(main.panel));
		assertSame(c, main.selectedView);

		main.layerList.moveItem(0, 2);
		assertEquals(Arrays.asList(a, b, c), main.layerViews);
		assertEquals(Arrays.asList((View) main.basePhotoView, main.scaleImageView, a, b, c), children(main.panel));
		// Only the moved layer takes touches.
		assertTrue(c.isClickable());
		assertFalse(a.isClickable());
		assertFalse(b.isClickable());
	}

	@Test
	public void theBasePhotoStaysOnceInThePanelAndInSightWhenLayersMoveOrHide() throws Exception {
		MainActivity main = start();
		// Request code 2000 with a picture's Uri sets the base photo, which takes index 0 of
		// layerViews.
		main.onActivityResult(2000, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(writePng(folder.newFile("picked.png"), 30, 40, Color.RED))));
		awaitColor(main.basePhotoView, Color.RED);
		main.addBitmapView(solid(20, 10, Color.GREEN));
		main.addBitmapView(solid(20, 10, Color.BLUE));
		View base = main.basePhotoView, a = main.layerViews.get(1), b = main.layerViews.get(2);

		// Moving row 2 to row 1 swaps the two added layers; the base photo is not added to the
		// panel a second time.
		main.layerList.moveItem(2, 1);
		assertEquals(Arrays.asList(base, b, a), main.layerViews);
		assertEquals(Arrays.asList(base, main.scaleImageView, b, a), children(main.panel));

		main.layerToggle.performClick();
		assertEquals(View.GONE, a.getVisibility());
		assertEquals(View.GONE, b.getVisibility());
		assertEquals(View.VISIBLE, base.getVisibility());
	}

	static List<View> children(ViewGroup group) {
		List<View> list = new ArrayList<View>();
		for (int i = 0; i < group.getChildCount(); i++)
			list.add(group.getChildAt(i));
		return list;
	}

	@Test
	public void flipsMirrorTheLayerKeepingTheMenuOpenAndDeleteRemovesIt() {
		MainActivity main = start();
		main.addBitmapView(corner(20, 20));
		PhotoView layer = (PhotoView) main.layerViews.get(0);

		// Horizontal: the red quarter goes to the top right.
		PopupWindow menu = edit(main, 0, 2);
		assertEquals(Color.BLUE, picture(layer).getPixel(2, 2));
		assertEquals(Color.RED, picture(layer).getPixel(17, 2));
		assertTrue(menu.isShowing());
		// Vertical: then to the bottom right.
		((LinearLayout) menu.getContentView().findViewById(R.id.tracks)).getChildAt(1).performClick();
		assertEquals(Color.BLUE, picture(layer).getPixel(17, 2));
		assertEquals(Color.RED, picture(layer).getPixel(17, 17));
		assertTrue(menu.isShowing());

		// Item 3 deletes the only layer, which closes the menu and hides the toggle again.
		menu = edit(main, 0, 3);
		assertFalse(menu.isShowing());
		assertTrue(main.layerViews.isEmpty());
		assertEquals(-1, main.panel.indexOfChild(layer));
		assertEquals(View.GONE, main.layerToggle.getVisibility());
	}

	// Exit
	@Test
	public void backArmsThenShowsTheExitAdThenFinishes() throws Exception {
		MainActivity main = start();
		// One ACTION_DOWN back event is reused for every press.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		main.dispatchKeyEvent(back);
		assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
		// After 1.2 s the arming lapses, so the next press arms again.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1300));
		ShadowToast.reset();
		main.dispatchKeyEvent(back);
		assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());

		// A third press inside the armed window does not finish the activity yet; the fourth press
		// does.
		main.dispatchKeyEvent(back);
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
	}
}
