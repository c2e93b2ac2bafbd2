/*
 * Robolectric tests of how ObjAppControler filters and orders its apps and finds the app's own
 * menu. setUp installs a package named installed in the shadow package manager, so any app with
 * that package name counts as installed. The helpers build an app from just a package name,
 * priority and enabled flag, and compare slices of the result as sets wherever the order within
 * one priority is not fixed.
 */
package com.evritor.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ObjAppControlerTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).create().get();
		PackageInfo installed = new PackageInfo();
		installed.packageName = "installed";
		shadowOf(activity.getPackageManager()).installPackage(installed);
	}

	private static ObjApps app(String pkg, int priority, boolean enabled) {
		// Only the enabled flag, priority and package name vary; the package name also fills
		// several other text fields and the icon path.
		return new ObjApps(0, 0, false, false, enabled, false, "icons/" + pkg + ".png", "", pkg, "1",
				pkg, "", "", "", null, priority, pkg, "", false, "", false, "");
	}

	private static ObjAppControler controler(ObjApps... apps) {
		return new ObjAppControler(new ArrayList<ObjAppMenu>(), new ArrayList<ObjApps>(Arrays.asList(apps)),
				false, "");
	}

	/**
	 * Package names of apps from index from up to but not including to, as subList takes them.
	 */
	private static List<String> names(List<ObjApps> apps, int from, int to) {
		List<String> names = new ArrayList<String>();
		for (ObjApps app : apps.subList(from, to)) {
			names.add(app.getPackageName());
		}
		return names;
	}

	private static HashSet<String> set(String... names) {
		return new HashSet<String>(Arrays.asList(names));
	}

	@Test
	public void availableAppsLeaveOutDisabledAndInstalledAndPutPriorityTwoFirst() {
		List<ObjApps> apps = controler(app("a", 1, true), app("off", 2, false), app("c", 2, true),
				app("installed", 2, true), app("e", 2, true), app("f", 1, true)).getAvailableApps(activity);

		// Six apps go in; the disabled one and the installed one are dropped, leaving four, with
		// the two enabled priority-2 apps ahead of the two priority-1 apps.
		assertEquals(6 - 2, apps.size());
		assertEquals(set("c", "e"), new HashSet<String>(names(apps, 0, 2)));
		assertEquals(set("a", "f"), new HashSet<String>(names(apps, 2, 4)));
	}

	@Test
	public void sortedAppsRankByPriorityKeepTheTargetCountrysAppsAndPutInstalledLast() {
		// here (the target country) priorities 3 and 4 count as 1 and 2
		List<ObjApps> apps = controler(app("a", 1, true), app("three", 3, true), app("installed", 2, true),
				app("four", 4, true), app("f", 2, true)).getSortedApps(activity);
		// With the default network country all five stay: four and f rank as priority 2, a and
		// three as priority 1, and installed comes last despite its priority 2.
		assertEquals(5, apps.size());
		assertEquals(set("four", "f"), new HashSet<String>(names(apps, 0, 2)));
		assertEquals(set("a", "three"), new HashSet<String>(names(apps, 2, 4)));
		assertEquals("installed", apps.get(4).getPackageName());

		// elsewhere they are left out
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
				.setNetworkCountryIso("fr");
		apps = controler(app("a", 1, true), app("three", 3, true), app("installed", 2, true),
				app("four", 4, true), app("f", 2, true)).getSortedApps(activity);
		// With the country set to fr, three and four are dropped and the order is exact: f, then
		// a, then installed last.
		assertEquals(Arrays.asList("f", "a", "installed"), names(apps, 0, apps.size()));
	}

	@Test
	public void currentMenuMatchesThisPackageAlsoWithFocus() {
		ObjAppMenu other = new ObjAppMenu("other", "com.example.other", "Other", "no", "1", "no");
		// The package is this app's name plus a -focus suffix and still matches; the list with
		// only another package's menu below gives null.
		ObjAppMenu mine = new ObjAppMenu("suit-focus", activity.getPackageName() + "-focus", "Suit", "no", "1",
				"no");
		ObjAppControler controler = new ObjAppControler(new ArrayList<ObjAppMenu>(Arrays.asList(other, mine)),
				new ArrayList<ObjApps>(), false, "");
		assertSame(mine, controler.getCurrentMenu(activity));

		assertNull(new ObjAppControler(new ArrayList<ObjAppMenu>(Arrays.asList(other)), new ArrayList<ObjApps>(),
				false, "").getCurrentMenu(activity));
	}
}
