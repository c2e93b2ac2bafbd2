/*
 * Robolectric tests of MainActivity's popup menu. tapMenuItem opens the menu from the menu button
 * and clicks the row whose title matches a string resource, and each test then checks what that
 * row opened. The About test reads the version line of the latest dialog and follows its review
 * button and the Review row to the app's own store page. The More Apps test starts the local
 * server over stubs/www, follows the row into AppStoActivity and waits for its list to fill from
 * that server.
 */
package com.evritor.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.appstore.AppCommon;
import com.evritor.collagelibs.R;
import com.evritor.stubs.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/** Opens MainActivity's menu and taps the item with this title. */
	private static void tapMenuItem(MainActivity main, int title) {
		main.findViewById(R.id.btnMenu).performClick();
		// The menu is a popup window, so its rows are reached through the application's latest
		// popup, not the activity's view tree.
		ViewGroup tracks = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.tracks);
		// Every row with a matching title is clicked, not just the first; if no row matches,
		// nothing is clicked and the caller's assertions fail.
		for (int i = 0; i < tracks.getChildCount(); i++) {
			TextView item = (TextView) tracks.getChildAt(i).findViewById(R.id.tv_title);
			if (item.getText().toString().equals(main.getString(title))) {
				tracks.getChildAt(i).performClick();
			}
		}
	}

	@Test
	public void aboutShowsNameAndVersionAndReviewOpensThisAppsPage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		tapMenuItem(main, R.string.About);
		Dialog about = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.app_name) + " 1.0",
				((TextView) about.findViewById(R.id.ver)).getText().toString());
		about.findViewById(R.id.review).performClick();
		// getNextStartedActivity removes the intent it returns, so the next check sees only the
		// intent started by the Review row.
		assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
		tapMenuItem(main, R.string.Review);
		assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void moreAppsListsTheStoresAppsAndATapOpensItsStorePage() throws Exception {
		// A static field can keep its value between tests that share a class loader, so it is set
		// to null before the activity is built.
		AppCommon.controler = null;
		// The port comes from the stub.port system property; Integer.getInteger returns null when
		// that property is unset.
		StubServer server = StubServer.start(Integer.getInteger("stub.port"), new File("stubs/www"));
		try {
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
			tapMenuItem(main, R.string.MoreApp);
			Intent moreApps = shadowOf(main).getNextStartedActivity();
			assertEquals(AppStoActivity.class.getName(), moreApps.getComponent().getClassName());

			AppStoActivity store = Robolectric.buildActivity(AppStoActivity.class, moreApps).setup().get();
			ListView list = (ListView) store.findViewById(R.id.listView1);
			// The list fills from the server in the background, so each round sleeps 20 ms and
			// advances the main looper by 100 ms, for at most 100 rounds.
			for (int i = 0; i < 100 && list.getCount() == 0; i++) {
				Thread.sleep(20);
				shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
			}
			// stubs/www/downloads.example/store/store.json: two apps of priority 2 come first, then
			// two of priority 1 (one of them is for the target country, 3 → 1)
			assertEquals(4, list.getCount());
			// The two priority-2 apps may come in either order, so their names are compared as a
			// set.
			HashSet<String> firstTwo = new HashSet<String>();
			for (int i = 0; i < 2; i++) {
				firstTwo.add(((TextView) list.getChildAt(i).findViewById(R.id.tvwName)).getText().toString());
			}
			assertEquals(new HashSet<String>(Arrays.asList("Photo Frames", "Photo Editor")), firstTwo);

			// Row 1 can hold either app, so the expected store page is chosen from the name it
			// shows.
			String second = ((TextView) list.getChildAt(1).findViewById(R.id.tvwName)).getText().toString();
			shadowOf(list).performItemClick(1);
			assertEquals("market://details?id=com.example." + (second.equals("Photo Frames") ? "frames" : "photoeditor"),
					shadowOf(store).getNextStartedActivity().getDataString());
		} finally {
			server.stop();
		}
	}
}
