/*
 * Downloads the store JSON, turns its menus and apps into an ObjAppControler, keeps it in the
 * static controler and serializes it to the app's files. loadControler prefers the copy in memory,
 * then a file copy dated today, and fetches only when neither is usable. Both methods lock on the
 * class, and loadControler calls getAppControler while holding that lock, which Java's reentrant
 * monitors allow. The link helpers start ACTION_VIEW intents and only print the error when no app
 * can handle one.
 */
package com.evritor.appstore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evritor.funtion.InternetCheck;
import com.evritor.funtion.JSONmanager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The store: fetches its JSON (baseUrl + "store.json") into an ObjAppControler, keeps it in
 * controler and saves it in the app's files; opens links and store pages.
 */
public class AppCommon {
	/**
	 * Every fetch reads this at call time, so a new value changes where later fetches go.
	 */
	public static String baseUrl = "http://downloads.example/store/";
	/**
	 * Shared cache for all instances. Each successful fetch replaces it, and once it is set
	 * loadControler returns it without checking its date.
	 */
	public static ObjAppControler controler;

	private static final String STORE_FILE = "store.json";
	private static final String SAVED_FILE = "appcontroler.ser";

	/**
	 * Fetches the store now; null when offline or when the server gives no store.
	 */
	public final ObjAppControler getAppControler(Activity activity) {
		synchronized (AppCommon.class) {
			if (!InternetCheck.isOnline(activity)) {
				return null;
			}
			JSONObject json = JSONmanager.fetchJson(baseUrl + STORE_FILE);
			if (json == null) {
				return null;
			}
			try {
				List<ObjAppMenu> menus = new ArrayList<ObjAppMenu>();
				// getJSONArray throws when "menus" or "apps" is absent, so the whole store is
				// dropped rather than half built.
				JSONArray jmenus = json.getJSONArray("menus");
				for (int i = 0; i < jmenus.length(); i++) {
					JSONObject m = jmenus.getJSONObject(i);
					// "key" and "package" are required. "link" and "update" default to "no", and
					// the other fields default to an empty string.
					menus.add(new ObjAppMenu(m.getString("key"), m.getString("package"),
							m.optString("title"), m.optString("link", "no"),
							m.optString("version"), m.optString("update", "no")));
				}
				List<ObjApps> apps = new ArrayList<ObjApps>();
				JSONArray japps = json.getJSONArray("apps");
				for (int i = 0; i < japps.length(); i++) {
					JSONObject a = japps.getJSONObject(i);
					List<String> tags = new ArrayList<String>();
					JSONArray jtags = a.optJSONArray("tags");
					// An app without "tags" gets an empty list, not null.
					for (int t = 0; jtags != null && t < jtags.length(); t++) {
						tags.add(jtags.getString(t));
					}
					// Only "package" is required here. "enabled" defaults to true, the other
					// booleans to false, ints to 0 and strings to "".
					apps.add(new ObjApps(a.optInt("type"), a.optInt("id"), a.optBoolean("hot"),
							a.optBoolean("recommended"), a.optBoolean("enabled", true),
							a.optBoolean("installed"), a.optString("icon"), a.optString("category"),
							a.getString("package"), a.optString("versionCode"),
							a.optString("versionName"), a.optString("extra1"),
							a.optString("extra2"), a.optString("extra3"), tags,
							a.optInt("priority"), a.optString("name"), a.optString("description"),
							a.optBoolean("free"), a.optString("banner"), a.optBoolean("featured"),
							a.optString("screenshot")));
				}
				controler = new ObjAppControler(menus, apps, json.optBoolean("tattoo"),
						json.optString("title"));
				// A failed save is only printed, so the fresh controller is still kept in memory
				// and returned.
				saveControler(activity, controler);
				return controler;
			} catch (JSONException e) {
				// On a JSON error controler keeps whatever it held before.
				e.printStackTrace();
				return null;
			}
		}
	}

	/**
	 * The controller in memory, else the one saved today, else a new fetch.
	 */
	public final ObjAppControler loadControler(Activity activity) {
		synchronized (AppCommon.class) {
			if (controler != null) {
				return controler;
			}
			ObjAppControler saved = null;
			// A missing file, a copy written by a different class layout or a failed cast all land
			// in the catch and leave saved null.
			try {
				ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(
						activity.getFilesDir(), SAVED_FILE)));
				saved = (ObjAppControler) in.readObject();
				in.close();
			} catch (Exception e) {
				// nothing saved, or a copy that can't be read: fetch instead
			}
			Calendar today = Calendar.getInstance();
			// The check is on the same calendar day, not on 24 hours: a copy dated 23:59 is stale
			// at 00:01 the next day.
			if (saved != null
					&& saved.getDate().get(Calendar.YEAR) == today.get(Calendar.YEAR)
					&& saved.getDate().get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
				controler = saved;
				return controler;
			}
			// A stale copy is never used as a fallback, so offline with only yesterday's copy this
			// returns null.
			return getAppControler(activity);
		}
	}

	/**
	 * Overwrites the single saved file each time. Errors are printed only, leaving the old file or
	 * none.
	 */
	static void saveControler(Context context, ObjAppControler appControler) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(
					context.getFilesDir(), SAVED_FILE)));
			out.writeObject(appControler);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When no app handles the URI nothing opens and the caller is not told.
	 */
	public static void openLink(Activity activity, String link) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The package's page in the store app.
	 */
	public static void openStorePage(Activity activity, String packageName) {
		openLink(activity, "market://details?id=" + packageName);
	}

	/**
	 * Opens the store page of the running app itself.
	 */
	public static void rateApp(Activity activity) {
		openStorePage(activity, activity.getPackageName());
	}
}
