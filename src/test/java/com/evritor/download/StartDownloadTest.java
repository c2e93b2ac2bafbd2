/*
 * Tests StartDownload.startFileDownload under Robolectric against a local StubServer that serves
 * files from a temporary www folder. The download cases start the download, take the service
 * intent from the activity's shadow, and run DownloadService by hand with
 * buildIntentService(...).create().handleIntent(). They then check the saved file, the
 * notifications, the toast and the install intent. The guard case checks that no service intent is
 * queued. setUp must start the server and mount external storage before any call, and tearDown
 * stops the server after each test.
 */
package com.evritor.download;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class StartDownloadTest {

	/**
	 * The first test stores the served bytes under www at this URL's host plus path; the failure
	 * test writes nothing there, so the same URL fails.
	 */
	static final String URL = "http://downloads.example/apps/game.apk";

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	StubServer server;
	Activity activity;
	String folder;

	@Before
	public void setUp() throws Exception {
		// The port comes from the stub.port system property, so the build must set it; each test
		// gets a fresh www root.
		server = StubServer.start(Integer.getInteger("stub.port"), temp.newFolder("www"));
		// Mounted storage lets StartDownload go ahead; the last test switches to unmounted to
		// reach the no-storage branch.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The trailing slash matters: the last test appends "other/" directly to this path.
		folder = temp.getRoot() + "/apps/";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void downloadsTheFileIntoTheFolderAndAsksToInstallIt() throws Exception {
		byte[] apk = new byte[5000];
		// A fixed seed gives the same 5000 bytes on every run, so a byte-for-byte comparison is
		// repeatable.
		new Random(1).nextBytes(apk);
		File served = new File(temp.getRoot(), "www/downloads.example/apps/game.apk");
		served.getParentFile().mkdirs();
		Files.write(served.toPath(), apk);

		StartDownload.startFileDownload(activity, URL, folder, Activity.class.getName());
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
		// The service runs synchronously on the test thread, so everything it writes is in place
		// for the assertions below.
		Robolectric.buildIntentService(DownloadService.class, started).create().handleIntent();

		File file = new File(folder, "game.apk");
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		// Success must leave no temp_-prefixed partial file beside the finished one.
		assertFalse(new File(folder, "temp_game.apk").exists());
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// One channel is created, and no notification is left showing once the download ends.
		assertEquals(1, shadowOf(notifications).getNotificationChannels().size());
		assertEquals(0, shadowOf(notifications).size());
		// The install request is started from the application context, so it is read from the
		// application's shadow, not the activity's.
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(file), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void aFailedDownloadTakesItsNotificationAwayAndSaysSo() {
		// Nothing was written under www, so the server has no file for this URL and the download
		// fails.
		StartDownload.startFileDownload(activity, URL, folder, Activity.class.getName());
		Robolectric.buildIntentService(DownloadService.class, shadowOf(activity).getNextStartedService()).create()
				.handleIntent();
		// The failure toast is posted to the main looper, so idling it makes the toast visible to
		// ShadowToast.
		shadowOf(getMainLooper()).idle();
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(notifications).size());
		assertEquals("Download failed: game.apk", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRunningDownloadAnExistingFileOrNoStorageStartsNoDownload() throws Exception {
		ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		// A fake running DownloadService makes startFileDownload refuse with the wait toast and
		// queue no service.
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(activity, DownloadService.class);
		shadowOf(manager).setServices(Collections.singletonList(running));
		StartDownload.startFileDownload(activity, URL, folder, Activity.class.getName());
		assertEquals("Downloading! Please wait a moment...", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedService());

		// Clears the fake service, then an empty game.apk already in the folder makes the call
		// open that file instead of downloading.
		shadowOf(manager).setServices(Collections.<ActivityManager.RunningServiceInfo>emptyList());
		File file = new File(folder, "game.apk");
		file.createNewFile();
		StartDownload.startFileDownload(activity, URL, folder, Activity.class.getName());
		assertNull(shadowOf(activity).getNextStartedService());
		assertEquals(Uri.fromFile(file), shadowOf(activity).getNextStartedActivity().getData());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		// Another folder is used so the existing game.apk is not found and the storage check is
		// reached.
		StartDownload.startFileDownload(activity, URL, folder + "other/", Activity.class.getName());
		assertEquals("not enough space to store the downloaded file", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedService());
	}
}
