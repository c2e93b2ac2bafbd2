/*
 * Robolectric tests of SavedPhotoActivity2, the pager over saved photos. The first test fills
 * MainActivity's save folder with two JPEGs, follows the gallery button into the pager and deletes
 * the shown photo through a confirm dialog. The second starts the activity directly with the
 * listItem, KEY_PATCH_PICTURE and index extras and reads the details dialog for a JPEG and for a
 * file without an extension. writeJpeg, viewWithText and openDetails are helpers, and
 * SavePhotoTest uses viewWithText as well.
 */
package com.evritor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritor.collagelibs.R;
import com.evritor.dialog.Dialog_Detail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/** The gallery button opens the saved photos; delete after confirming. */
@RunWith(RobolectricTestRunner.class)
public class SavedPhotoActivity2Test {

	/**
	 * A blank 40x30 bitmap compressed at quality 90 gives a small JPEG that decodes.
	 */
	static void writeJpeg(File file) throws Exception {
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
	}

	/**
	 * A depth-first search that checks the view itself before its children and returns the first
	 * TextView whose text matches exactly. It returns null when nothing matches, so a caller's
	 * performClick then throws NullPointerException.
	 */
	static View viewWithText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void galleryShowsSavedPhotosAndDeletesAfterConfirming() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		File dir = new File(main.saveDirectory);
		dir.mkdirs();
		// the save folder is shared with the other test classes' saves
		for (File f : dir.listFiles()) {
			f.delete();
		}
		writeJpeg(new File(dir, "photo 1.jpg"));
		writeJpeg(new File(dir, "photo 2.jpg"));

		main.findViewById(R.id.btnGallery).performClick();
		SavedPhotoActivity2 saved = Robolectric.buildActivity(SavedPhotoActivity2.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		ViewPager pager = (ViewPager) saved.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		// photoList is indexed by pager position, and with two photos the other one sits at 1
		// minus the current position.
		String shown = saved.photoList.get(pager.getCurrentItem());
		String other = saved.photoList.get(1 - pager.getCurrentItem());

		viewWithText(saved.getWindow().getDecorView(), saved.getString(R.string.Delete)).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.btnOk).performClick();
		// a swipe right after confirming does not change which photo goes
		pager.setCurrentItem(1 - pager.getCurrentItem());
		// The deletion finishes after the looper runs, so the loop waits for the count to drop,
		// for at most 100 rounds.
		for (int i = 0; i < 100 && pager.getAdapter().getCount() == 2; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals(other, saved.photoList.get(0));
		assertFalse(new File(dir, shown).exists());
		assertTrue(new File(dir, other).exists());
		assertFalse(confirm.isShowing());
	}

	static Dialog_Detail openDetails(SavedPhotoActivity2 saved) {
		viewWithText(saved.getWindow().getDecorView(), saved.getString(R.string.Properties)).performClick();
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((View) viewWithText(menu, saved.getString(R.string.Detail)).getParent()).performClick();
		return (Dialog_Detail) ShadowDialog.getLatestDialog();
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void menuDetailsShowTypeSizeAndDateOfTheCurrentPhotoAndOpenItsFolder() throws Exception {
		// The cache folder serves as the picture folder, so the test controls every file listed.
		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		File photo = new File(dir, "a.b.jpg");
		FileOutputStream out = new FileOutputStream(photo);
		// 1536 bytes is 1.5 × 1024, which the dialog shows as "1.5 kB"; the 10-byte file shows as
		// "10 B".
		out.write(new byte[1536]);
		out.close();
		Calendar c = Calendar.getInstance();
		c.set(2026, Calendar.MARCH, 7, 14, 5, 9);
		c.set(Calendar.MILLISECOND, 0);
		// Milliseconds are zeroed so the file's time falls on a whole second and matches the text
		// shown to the second.
		photo.setLastModified(c.getTimeInMillis());
		// A name without a dot shows the whole name in upper case as its type ("NOTES"), while
		// "a.b.jpg" shows only the part after the last dot.
		out = new FileOutputStream(new File(dir, "notes"));
		out.write(new byte[10]);
		out.close();

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedPhotoActivity2.class)
				.putStringArrayListExtra("listItem", new ArrayList<String>(Arrays.asList("a.b.jpg", "notes")))
				.putExtra("KEY_PATCH_PICTURE", dir.getPath() + "/").putExtra("index", 0);
		SavedPhotoActivity2 saved = Robolectric.buildActivity(SavedPhotoActivity2.class, intent).setup().get();

		Dialog_Detail detail = openDetails(saved);
		assertEquals("a.b.jpg", text(detail, R.id.textView2));
		assertEquals(dir.getPath() + "/", text(detail, R.id.tvwv2));
		assertEquals("JPG", text(detail, R.id.tvwv1));
		assertEquals("03/07/2026 14:05:09", text(detail, R.id.tvwv4));
		assertEquals("1.5 kB", text(detail, R.id.tvwv3));
		detail.findViewById(R.id.tvwv2).performClick();
		Intent folder = shadowOf(saved).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, folder.getAction());
		assertEquals("file://" + dir.getPath(), folder.getDataString());
		detail.findViewById(R.id.btnOk_DialogCP).performClick();

		((ViewPager) saved.findViewById(R.id.pager)).setCurrentItem(1);
		detail = openDetails(saved);
		assertEquals("NOTES", text(detail, R.id.tvwv1));
		assertEquals("10 B", text(detail, R.id.tvwv3));
	}
}
