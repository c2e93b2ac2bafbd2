/*
 * Drives the MainActivity actions that add a layer, under Robolectric with native graphics: a text
 * box from the message popup, a sticker from the style popup, a paint drawing, and a picked photo
 * through the border dialog. Each test stores layerViews.size() before the action, checks that the
 * count grows by one, and reads the bitmap of the new layer at that index. Pictures that load in
 * the background are awaited by calling idleALittle up to 300 times. Only the style test starts a
 * StubServer, so tearDown stops it only when it is set.
 */
package com.evritor.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import com.evritor.appstore.AppCommon;
import com.evritor.appstore.AppConfig;
import com.evritor.collagelibs.R;
import com.evritor.data.DataStyle;
import com.evritor.dialog.Dialog_PicImgBorder;
import com.evritor.stubs.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.time.Duration;

import javax.imageio.ImageIO;

/** The message, sticker, paint and bordered-photo layers, each from its button or result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayerButtonsTest {
	/**
	 * Written into every test picture, so pixel checks can tell the served or picked image from
	 * white borders and blank sheets.
	 */
	static final int PICTURE_COLOR = Color.rgb(30, 144, 255);

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	MainActivity main;
	StubServer server;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so its buttons and
		// layerViews are ready in each test.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		// Tests that serve nothing leave server null.
		if (server != null)
			server.stop();
	}

	static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/** Lets background work and Picasso's delayed delivery reach the main thread. */
	static void idleALittle() throws InterruptedException {
		// idleFor advances the paused main looper clock by 100 ms and runs what is due; the real
		// sleep gives background threads time to post their results.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		Thread.sleep(10);
	}

	static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static Bitmap picture(View layer) {
		Drawable drawable = ((ImageView) layer).getDrawable();
		// Returns null while the ImageView holds no BitmapDrawable, for instance before a load
		// completes, so callers can poll until a bitmap appears.
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
	}

	static void writePicture(File file, int width, int height) throws Exception {
		file.getParentFile().mkdirs();
		// TYPE_INT_RGB has no alpha channel, so the opaque PNG decodes back to exactly
		// PICTURE_COLOR.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < width; x++)
			for (int y = 0; y < height; y++)
				image.setRGB(x, y, PICTURE_COLOR);
		// ImageIO from the JVM writes the file, so no Android decoder is involved in making the
		// input.
		ImageIO.write(image, "png", file);
	}

	@Test
	public void messageSetAddsTheTextBoxAsALayer() {
		ToggleButton smsButton = (ToggleButton) main.findViewById(R.id.btnSMS);
		smsButton.performClick();
		idle();
		PopupWindow popup = latestPopup();
		assertTrue(popup.isShowing());

		((GridView) popup.getContentView().findViewById(R.id.gridGallery)).performItemClick(null, 1, 1);
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText text = (EditText) dialog.findViewById(R.id.tvw);
		// Each step is followed by idle() so UI work posted by the previous step runs before the
		// next lookup.
		text.setText("Hello");
		idle();
		int layers = main.layerViews.size();
		dialog.findViewById(R.id.btnSetWallpaper).performClick();
		idle();

		assertEquals(layers + 1, main.layerViews.size());
		Bitmap layer = picture(main.layerViews.get(layers));
		// The new layer has the EditText's exact size, which shows the layer is made from that
		// view.
		assertEquals(text.getWidth(), layer.getWidth());
		assertEquals(text.getHeight(), layer.getHeight());
		// Setting closes the dialog and the popup and unchecks the toggle in one go.
		assertFalse(dialog.isShowing());
		assertFalse(popup.isShowing());
		assertFalse(smsButton.isChecked());
	}

	@Test
	public void styleTileAddsTheStickerFromTheServerAndALinkEntryOpensItsLink() throws Exception {
		URL url = new URL(DataStyle.muPhotos().get(0).getThumbUrl());
		// Pins the host, because the picture below is written under the host plus path where the
		// stub server looks for it.
		assertEquals("i1275.photobucket.com", url.getHost());
		writePicture(new File(folder.getRoot(), url.getHost() + url.getPath()), 40, 40);
		server = StubServer.start(Integer.getInteger("stub.port"), folder.getRoot());

		ToggleButton styleButton = (ToggleButton) main.findViewById(R.id.btnStyle);
		styleButton.performClick();
		idle();
		PopupWindow popup = latestPopup();
		GridView grid = (GridView) popup.getContentView().findViewById(R.id.gridGallery);
		int layers = main.layerViews.size();
		// The layer is added at once, before its picture arrives, so the count can be checked
		// before any waiting.
		grid.performItemClick(null, 0, 0);
		assertEquals(layers + 1, main.layerViews.size());
		View layer = main.layerViews.get(layers);
		// Polls until the layer has a bitmap whose centre is the served colour; after 300 rounds
		// the assertion below reports the failure.
		for (int i = 0; i < 300 && (picture(layer) == null
				|| picture(layer).getPixel(picture(layer).getWidth() / 2, picture(layer).getHeight() / 2) != PICTURE_COLOR); i++)
			idleALittle();
		Bitmap sticker = picture(layer);
		assertEquals(PICTURE_COLOR, sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2));
		assertFalse(popup.isShowing());
		assertFalse(styleButton.isChecked());

		// The tattoo tab (second of the first row); its last entry is a link, opened as it is while
		// no store controller is loaded.
		AppCommon.controler = null;
		// The same popup and GridView are reused on the second open, so the grid read earlier now
		// shows the new tab's entries.
		styleButton.performClick();
		idle();
		ViewGroup firstRow = (ViewGroup) popup.getContentView().findViewById(R.id.slot1);
		firstRow.getChildAt(1).performClick();
		assertEquals(DataStyle.tattooStyle.getPhotos().size(), grid.getAdapter().getCount());
		// The last position is the link entry; clicking it starts a view intent and adds no layer,
		// as the final count check shows.
		grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);

		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(AppConfig.TATTOO_PHOTO_PATH, opened.getDataString());
		assertEquals(layers + 1, main.layerViews.size());
	}

	@Test
	public void paintSaveAddsTheDrawingAsALayer() {
		main.findViewById(R.id.btnPaint).performClick();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		View drawing = dialog.findViewById(R.id.drawing);
		// The stroke runs along the middle row from x = 10 to width − 10, so it crosses the centre
		// pixel checked below.
		int y = drawing.getHeight() / 2;
		long t = SystemClock.uptimeMillis();
		drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, drawing.getWidth() / 2, y, 0));
		drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, drawing.getWidth() - 10, y, 0));
		int layers = main.layerViews.size();
		dialog.findViewById(R.id.save_btn).performClick();

		assertEquals(layers + 1, main.layerViews.size());
		Bitmap layer = picture(main.layerViews.get(layers));
		// The saved layer is the full size of the drawing view, sheet included.
		assertEquals(drawing.getWidth(), layer.getWidth());
		assertEquals(drawing.getHeight(), layer.getHeight());
		// The stroke in the starting colour, black, over the white sheet.
		assertEquals(Color.BLACK, layer.getPixel(drawing.getWidth() / 2, y));
		assertEquals(Color.WHITE, layer.getPixel(drawing.getWidth() / 2, 2));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void pickedPhotoResultOpensTheBorderDialogAndOkAddsTheFramedPhoto() throws Exception {
		File photo = folder.newFile("photo.png");
		writePicture(photo, 60, 60);
		// imageUri is set directly because this request code is answered with null data and the
		// activity loads from that field.
		main.imageUri = Uri.fromFile(photo);
		int layers = main.layerViews.size();
		main.onActivityResult(1000, Activity.RESULT_OK, null);
		// The border dialog opens only after the photo loads in the background, so the loop waits
		// for a dialog of that type.
		for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof Dialog_PicImgBorder); i++)
			idleALittle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof Dialog_PicImgBorder);
		dialog.findViewById(R.id.btnOk).performClick();

		assertEquals(layers + 1, main.layerViews.size());
		Bitmap layer = picture(main.layerViews.get(layers));
		assertNotNull(layer);
		// The default border: 25 pixels of white on every side.
		assertEquals(60 + 2 * 25, layer.getWidth());
		assertEquals(60 + 2 * 25, layer.getHeight());
		assertEquals(Color.WHITE, layer.getPixel(24, 24));
		assertEquals(PICTURE_COLOR, layer.getPixel(25, 25));
		assertEquals(PICTURE_COLOR, layer.getPixel(84, 84));
		assertEquals(Color.WHITE, layer.getPixel(85, 85));
	}
}
