/*
 * Robolectric tests of when CheckUpdate offers an update. The first starts the real main activity
 * against a stub server whose store names version 99 and an update package, then checks the
 * dialog's message and that its positive button opens that package's store page. The others feed a
 * hand-built ObjAppControler to a new CheckUpdate and check, case by case, which menus bring up a
 * dialog.
 */
package com.evritor.appstore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.evritor.collagelibs.R;
import com.evritor.main.MainActivity;
import com.evritor.stubs.StubServer;

import net.sjava.advancedasynctask.AdvancedAsyncTaskCancelTimer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void startOffersTheUpdateWhenTheStoreNamesANewerVersion() throws Exception {
		AppCommon.controler = null;
		File store = new File(folder.getRoot(), "downloads.example/store/store.json");
		store.getParentFile().mkdirs();
		Files.write(store.toPath(), ("{\"menus\": [{\"key\": \"suit\", \"package\": \"com.evritor.hijapphotosuit\","
				+ " \"version\": \"99\", \"update\": \"com.evritor.hijapphotosuit\"}], \"apps\": []}")
				.getBytes("UTF-8"));
		StubServer server = StubServer.start(Integer.getInteger("stub.port"), folder.getRoot());
		try {
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
			// The dialog is not up when setup returns, so this advances the main looper's clock
			// 100 ms at a time, sleeping 10 ms between rounds, for at most 100 rounds until a
			// dialog appears.
			for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
				shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(10);
			}
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(activity.getString(R.string.updatemes), shadowOf(dialog).getMessage());

			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(getMainLooper()).idle();
			assertEquals("market://details?id=com.evritor.hijapphotosuit",
					shadowOf(activity).getNextStartedActivity().getDataString());
		} finally {
			server.stop();
		}
	}

	private static void check(Activity activity, String version, String updatePackage) {
		// The menu uses this activity's own package; only the version and the update package vary
		// between cases.
		ObjAppMenu menu = new ObjAppMenu("suit", activity.getPackageName(), "", "no", version, updatePackage);
		// The (Object) cast fixes which overload of a the call resolves to.
		new CheckUpdate(activity, null, new AdvancedAsyncTaskCancelTimer()).a((Object) new ObjAppControler(
				new ArrayList<ObjAppMenu>(Arrays.asList(menu)), new ArrayList<ObjApps>(), false, ""));
		// Idling runs whatever the call posted to the main thread, so any dialog is already shown
		// when the caller checks.
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void anotherPackageIsOfferedAndNoOrANonNumberOrNoNewerVersionOrAFinishedScreenShowNothing() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		// Three cases that must show nothing: an update package of "no", a version that is not a
		// whole number, and version 1, which is not newer.
		check(activity, "99", "no");
		check(activity, "1.2", activity.getPackageName());
		check(activity, "1", activity.getPackageName());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// An empty version with a different update package still brings up an offer, and its
		// positive button opens that package's page.
		check(activity, "", "com.example.moved");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals("market://details?id=com.example.moved",
				shadowOf(activity).getNextStartedActivity().getDataString());

		AlertDialog offered = ShadowAlertDialog.getLatestAlertDialog();
		// Once the activity is finishing, the same call adds no dialog, so the latest dialog is
		// still the one offered before.
		activity.finish();
		check(activity, "", "com.example.moved");
		assertSame(offered, ShadowAlertDialog.getLatestAlertDialog());
	}
}
