/*
 * Robolectric tests of how AppCommon fetches, saves and reloads the store description, run against
 * a stub HTTP server rooted at a temporary folder. Each test first clears the static
 * AppCommon.controler so that a copy held in memory by an earlier test cannot answer in place of
 * the server or the saved copy. The server's port comes from the stub.port system property.
 */
package com.evritor.appstore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.evritor.collagelibs.R;
import com.evritor.dialog.Dialog_Update;
import com.evritor.stubs.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AppCommonTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private StubServer server;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		AppCommon.controler = null;
		activity = Robolectric.buildActivity(Activity.class).create().get();
		server = StubServer.start(Integer.getInteger("stub.port"), folder.getRoot());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Serves a store whose menu for this app names the given version code, or removes it. */
	private void serveStore(String version) throws Exception {
		// The store file lives in the temporary folder the server was given; deleting it is how
		// the tests make the server have no store.
		File store = new File(folder.getRoot(), "downloads.example/store/store.json");
		if (version == null) {
			store.delete();
			return;
		}
		store.getParentFile().mkdirs();
		// The single menu entry carries this activity's package name, so getCurrentMenu finds it;
		// the apps list is empty.
		Files.write(store.toPath(), ("{\"menus\": [{\"key\": \"suit\", \"package\": \"" + activity.getPackageName()
				+ "\", \"version\": \"" + version + "\"}], \"apps\": []}").getBytes("UTF-8"));
	}

	@Test
	public void savedControlerIsReusedOnTheSameDayOnly() throws Exception {
		serveStore("7");
		ObjAppControler fetched = new AppCommon().getAppControler(activity);
		assertSame(fetched, AppCommon.controler);

		// a new run on the same day, with the server gone: the saved copy
		AppCommon.controler = null;
		serveStore(null);
		// Cleared memory and no store on the server, so version 7 can only come from the copy
		// saved by the fetch above.
		ObjAppControler saved = new AppCommon().loadControler(activity);
		assertEquals("7", saved.getCurrentMenu(activity).getVersionCode());

		// a copy saved yesterday is not used
		saved.getDate().add(Calendar.DAY_OF_YEAR, -1);
		// Moving the saved date back one day and saving it again checks that loadControler returns
		// null for a copy not from today.
		AppCommon.saveControler(activity, saved);
		AppCommon.controler = null;
		assertNull(new AppCommon().loadControler(activity));
	}

	@Test
	public void serverAnswering404GivesNoControlerAndUpdateOpensThisAppsPage() throws Exception {
		// Nothing was fetched or saved yet and the server has no store, so there is nothing to
		// load.
		assertNull(new AppCommon().loadControler(activity));

		// with nothing loaded, Update opens this app's own store page
		Dialog_Update dialog = new Dialog_Update(activity);
		dialog.show();
		dialog.findViewById(R.id.button1).performClick();
		Intent started = null;
		// The click's outcome can arrive later, so this polls up to 100 rounds of 20 ms, about two
		// seconds, idling the main looper each time until an activity start appears.
		for (int i = 0; i < 100 && started == null; i++) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idle();
			started = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals("market://details?id=" + activity.getPackageName(), started.getDataString());
		assertEquals(activity.getString(R.string.Update), ((Button) dialog.findViewById(R.id.button1)).getText());

		// a store fetched earlier is not given again when the server answers 404
		serveStore("7");
		assertNotNull(new AppCommon().getAppControler(activity));
		serveStore(null);
		assertNull(new AppCommon().getAppControler(activity));
	}
}
