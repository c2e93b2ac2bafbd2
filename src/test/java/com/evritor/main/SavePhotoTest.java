/*
 * Robolectric tests of saving the collage, using native graphics so that pixels are really drawn.
 * A save click writes a JPEG of the panel to main.saveDirectory under main.saveFileName and starts
 * ResuiltPhotoSaveActivity with the file's URI as its data. setUp grants the storage permission
 * and builds MainActivity, and awaitResult runs the main looper until an activity start appears.
 * The tests check the file's name, size and pixels, the delete confirmation on the result screen,
 * the toast shown when the folder cannot be written, and the save, replace, new-name and leave
 * choices of the back dialog.
 */
package com.evritor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evritor.collagelibs.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;

/** Save composes the panel into a JPEG and opens ResuiltPhotoSaveActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavePhotoTest {
	/**
	 * Each test gets a fresh folder for the picked PNG and for the file that blocks the save
	 * folder; it is deleted after the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	MainActivity main;

	@Before
	public void setUp() {
		// Granted before MainActivity is built, so the permission is already held when the
		// activity starts.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// the camera permission asked for at start
		shadowOf(main).clearNextStartedActivities();
	}

	/** Runs the main looper until the save has started ResuiltPhotoSaveActivity. */
	Intent awaitResult() throws InterruptedException {
		// Each round advances the looper by 100 ms and sleeps 10 ms of real time so background
		// work can run, for at most 300 rounds. peek leaves the intent queued, so the final get
		// returns it, or null if none came.
		for (int i = 0; i < 300 && shadowOf(main).peekNextStartedActivity() == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		return shadowOf(main).getNextStartedActivity();
	}

	/** True when each channel is within 8 of the expected one (JPEG shifts colours a little). */
	static boolean near(int expected, int actual) {
		// Each channel is checked on its own, and a difference of 8 or more in any one fails. For
		// example, expected 0xFFFF0000 and actual 0xFFF90304 differ by 6, 3 and 4, so they pass.
		return Math.abs(Color.red(expected) - Color.red(actual)) < 8 && Math.abs(Color.green(expected) - Color.green(actual)) < 8
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 8;
	}

	@Test
	public void saveWritesThePhotoUnderTheSuitAndShowsTheResult() throws Exception {
		// a one-colour photo from the picker, taller than the panel
		main.findViewById(R.id.btnPickFromFile).performClick();
		// The pick starts an activity for a result; its intent is kept so the picked picture can
		// be returned to that same request.
		Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
		Uri picture = Uri.fromFile(MainActivityTest.writePng(folder.newFile("picked.png"), 20, 60, Color.RED));
		shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
		// Drops any start left over from the pick, so awaitResult sees only the start that the
		// save makes.
		shadowOf(main).clearNextStartedActivities();
		MainActivityTest.awaitColor(main.basePhotoView, Color.RED);
		MainActivityTest.awaitColor(main.scaleImageView, MainActivityTest.suitColor(0));

		// The file name carries the second it was made, so the time is read on both sides of the
		// click and either name is accepted if a second boundary falls between them.
		Calendar before = Calendar.getInstance();
		main.findViewById(R.id.btnSave).performClick();
		Calendar after = Calendar.getInstance();
		Intent started = awaitResult();
		assertNotNull(started);
		assertEquals(ResuiltPhotoSaveActivity.class.getName(), started.getComponent().getClassName());

		File saved = new File(started.getData().getPath());
		assertEquals(new File(main.saveDirectory, main.saveFileName), saved);
		// "photo " day-zero-based month, " " hour-minute-second ".jpg"
		assertTrue(saved.getName(), saved.getName().equals(expectedName(before)) || saved.getName().equals(expectedName(after)));
		// Decoding fills opts.outMimeType, which shows that the file holds JPEG data whatever its
		// name.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		FileInputStream in = new FileInputStream(saved);
		Bitmap jpeg = BitmapFactory.decodeStream(in, null, opts);
		in.close();
		assertEquals("image/jpeg", opts.outMimeType);
		// Confirms the panel was laid out, so the size checks below compare real dimensions rather
		// than two zeros.
		assertTrue(main.panel.getWidth() > 0);
		assertEquals(main.panel.getWidth(), jpeg.getWidth());
		assertEquals(main.panel.getHeight(), jpeg.getHeight());
		// the photo shows through the upper part of the suit, above its shape, and the shape
		// covers the photo in the lower part
		int x = jpeg.getWidth() / 2, top = main.scaleImageView.getTop(), height = main.scaleImageView.getHeight();
		assertTrue(Integer.toHexString(jpeg.getPixel(x, top + height * 3 / 8)), near(Color.RED, jpeg.getPixel(x, top + height * 3 / 8)));
		assertTrue(Integer.toHexString(jpeg.getPixel(x, top + height * 3 / 4)), near(MainActivityTest.suitColor(0), jpeg.getPixel(x, top + height * 3 / 4)));

		ResuiltPhotoSaveActivity result = Robolectric.buildActivity(ResuiltPhotoSaveActivity.class, started).setup().get();
		assertEquals(saved.getName(), ((TextView) result.findViewById(R.id.tvwName)).getText().toString());
		// The path label ends with a slash, so one is appended to the parent folder before
		// comparing.
		assertEquals(saved.getParent() + "/", ((TextView) result.findViewById(R.id.tvwPath)).getText().toString());
	}

	@Test
	public void resultDeleteAsksThenRemovesThePhotoAndCloses() throws Exception {
		main.findViewById(R.id.btnSave).performClick();
		Intent started = awaitResult();
		File saved = new File(started.getData().getPath());
		ResuiltPhotoSaveActivity result = Robolectric.buildActivity(ResuiltPhotoSaveActivity.class, started).setup().get();
		// The delete control is found by its label text, searching the whole window.
		View delete = SavedPhotoActivity2Test.viewWithText(result.getWindow().getDecorView(), result.getString(R.string.Delete));

		delete.performClick();
		// No must leave both the file and the screen alone; the later OK both deletes the file and
		// finishes the activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
		assertTrue(saved.exists());
		assertFalse(result.isFinishing());

		delete.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
		assertFalse(saved.exists());
		assertTrue(result.isFinishing());
	}

	@Test
	public void aSaveThatCannotBeWrittenSaysSoAndOpensNoResult() throws Exception {
		// A plain file sits where the folder should be, so the folder cannot be created and no
		// file can be written inside it.
		main.saveDirectory = folder.newFile("not a folder").getPath() + "/";
		main.findViewById(R.id.btnSave).performClick();
		String notSaved = main.getString(R.string.NotSDCard);
		// The loop stops on either outcome, an activity start or the toast, so the assertions run
		// as soon as anything happens.
		for (int i = 0; i < 300 && shadowOf(main).peekNextStartedActivity() == null
				&& !ShadowToast.showedToast(notSaved); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(ShadowToast.showedToast(notSaved));
	}

	static String expectedName(Calendar c) {
		// The month field is zero-based and nothing is zero-padded, so day 9, month 0 and 8:03:07
		// give "photo 9-0 8-3-7.jpg".
		return "photo " + c.get(Calendar.DAY_OF_MONTH) + "-" + c.get(Calendar.MONTH) + " " + c.get(Calendar.HOUR_OF_DAY)
				+ "-" + c.get(Calendar.MINUTE) + "-" + c.get(Calendar.SECOND) + ".jpg";
	}

	void pressBack() {
		// The back control is found by its Closeandback label text.
		SavedPhotoActivity2Test.viewWithText(main.getWindow().getDecorView(), main.getString(R.string.Closeandback)).performClick();
	}

	AlertDialog pressBackAndSave() {
		pressBack();
		// The first dialog is kept so that any follow-up dialog can be told apart from it.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// If the positive button opened no second dialog, the latest dialog is still the first
		// one, and null means the photo was saved at once.
		AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
		return next == ask ? null : next;
	}

	@Test
	public void backDialogSavesReplacesOrSavesUnderANewName() throws Exception {
		File dir = new File(main.saveDirectory);
		// The folder is created up front so files can be placed in it before any save has run.
		dir.mkdirs();

		// no file of that name yet: saved straight away
		main.saveFileName = "first.jpg";
		assertEquals(null, pressBackAndSave());
		assertEquals(new File(dir, "first.jpg").getPath(), awaitResult().getData().getPath());

		// the file exists: Replace writes it again under the same name
		File old = new File(dir, "first.jpg");
		// Three bytes are written so that a later length above 3 shows the file was written again.
		FileOutputStream out = new FileOutputStream(old);
		out.write(new byte[] {1, 2, 3});
		out.close();
		pressBackAndSave().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(old.getPath(), awaitResult().getData().getPath());
		assertEquals("first.jpg", main.saveFileName);
		assertTrue(old.length() > 3);

		// the file exists: the other choice saves under a fresh name and keeps the old file
		long oldLength = old.length();
		pressBackAndSave().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		File fresh = new File(awaitResult().getData().getPath());
		assertNotEquals("first.jpg", main.saveFileName);
		assertEquals(new File(dir, main.saveFileName), fresh);
		assertTrue(fresh.exists());
		assertEquals(oldLength, old.length());

		// back to the main board
		pressBack();
		// Choosing the negative button on the back dialog, without saving, finishes MainActivity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}
}
