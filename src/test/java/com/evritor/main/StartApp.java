/*
 * Launches MainActivity as from the home screen with the local server over stubs/www up, then
 * prints the visible view tree and saves a PNG of the screen. It waits for the suit image to load,
 * forces a 1080x1920 layout, and prints the background resource of the first smsItems entry along
 * with the image size. It then draws the root view onto a bitmap, and native graphics mode makes
 * that drawing produce real pixels.
 */
package com.evritor.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritor.stubs.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The README's start command, kept out of the test run: the host launches MainActivity as
 * Android's launcher would, with the stubs/ server up, prints what the main screen shows and saves
 * a picture of it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		StubServer server = StubServer.start(Integer.getInteger("stub.port"), new File("stubs/www"));
		try {
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
			// Waits at most 30 rounds for the suit drawable; if it never loads, the run goes on
			// and prints "shown false".
			for (int i = 0; i < 30 && activity.scaleImageView.getDrawable() == null; i++) {
				shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(10);
			}
			View root = activity.getWindow().getDecorView();
			// EXACTLY specs force the full 1080x1920 size whatever the emulated display is, so the
			// picture and the printed sizes match it.
			root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 1080, 1920);
			print(root, "");
			System.out.println("suit loaded: "
					+ activity.getResources().getResourceEntryName(activity.smsItems.get(0).getBackgroundResId())
					+ " shown " + (activity.scaleImageView.getDrawable() != null) + " in "
					+ activity.scaleImageView.getWidth() + "x" + activity.scaleImageView.getHeight());
			Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			// The target folder must already exist, or FileOutputStream throws
			// FileNotFoundException.
			FileOutputStream out = new FileOutputStream("target/main-screen.png");
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("picture: target/main-screen.png");
		} finally {
			server.stop();
		}
	}

	private static void print(View view, String indent) {
		// Views that are invisible or gone are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// A view without an id returns View.NO_ID (-1), so only positive ids are looked up as
		// resource names.
		String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + id + text + " "
				+ view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
