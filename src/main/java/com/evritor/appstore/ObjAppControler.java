/*
 * Holds one fetch of app-store data: menu entries, promoted apps, a title, a flag and the day the
 * object was built. Menu lookups scan the menus list in order and take the first match; the
 * current and focus menus are cached in fields. Both app-list methods first edit the shared apps
 * list in place, then split it by install state via AInstall and randomize a group's order using
 * RandomControl. Removals and priority changes persist, so later calls see the reduced and
 * remapped list.
 */
package com.evritor.appstore;

import android.app.Activity;

import com.evritor.funtion.RandomControl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public class ObjAppControler implements Serializable {
	private List<ObjAppMenu> menus;
	private List<ObjApps> apps;
	private boolean tattooEnabled;
	private String title;
	private GregorianCalendar date;
	private ObjAppMenu currentMenu;
	private ObjAppMenu focusMenu;

	public ObjAppControler(List<ObjAppMenu> menus, List<ObjApps> apps,
			boolean tattooEnabled, String title) {
		this.menus = menus;
		this.apps = apps;
		this.tattooEnabled = tattooEnabled;
		this.title = title;
		// set(year, month, day) replaces only the date fields, so date keeps the time of day at
		// which the new GregorianCalendar was created.
		Calendar cal = Calendar.getInstance();
		date = new GregorianCalendar();
		date.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH));
	}

	public final ObjAppMenu getTattooMenu() {
		for (int i = 0; i < menus.size(); i++) {
			ObjAppMenu menu = menus.get(i);
			// Matches by substring, so the first key containing "-tattoo" anywhere wins; returns
			// null when none matches.
			if (menu.getKey().contains("-tattoo")) {
				return menu;
			}
		}
		return null;
	}

	public final ObjAppMenu getMemeMenu() {
		for (int i = 0; i < menus.size(); i++) {
			ObjAppMenu menu = menus.get(i);
			if (menu.getKey().contains("-meme")) {
				return menu;
			}
		}
		return null;
	}

	/**
	 * Returns uninstalled, enabled apps with priority 2 first, then all others, each group
	 * shuffled.
	 */
	public final List<ObjApps> getAvailableApps(Activity context) {
		try {
			// Disabled apps are removed from the shared apps list itself, not from a copy.
			for (Iterator<ObjApps> it = apps.iterator(); it.hasNext();) {
				if (it.next().isEnabled() == false) {
					it.remove();
				}
			}
			List<ObjApps> highPriority = new ArrayList<ObjApps>();
			List<ObjApps> lowPriority = new ArrayList<ObjApps>();

			for (ObjApps app : apps) {
				AInstall ainstall = new AInstall(context);
				// Installed apps are left out of this result entirely.
				if (ainstall.isInstalled(app.getPackageName())) {

				} else {
					if (app.getPriority() == 2) {
						highPriority.add(app);
					} else {
						lowPriority.add(app);
					}
				}
			}
			List<ObjApps> listApps = new ArrayList<ObjApps>();

			if (highPriority.size() > 0) {
				// The returned values are used as indexes into highPriority, so each must lie
				// between 0 and size-1.
				List<Integer> lsRand = RandomControl.randomDistinctInts(highPriority.size(),
						highPriority.size());
				for (Integer in : lsRand) {
					listApps.add(highPriority.get(in));
				}
			}

			if (lowPriority.size() > 0) {
				List<Integer> lsRand = RandomControl.randomDistinctInts(lowPriority.size(),
						lowPriority.size());

				for (Integer in : lsRand) {
					listApps.add(lowPriority.get(in));
				}

			}
			return listApps;
		}

		catch (ConcurrentModificationException ex) {
			// A concurrent change to apps during iteration yields null instead of a list, so
			// callers must handle null.
			return null;
		}
	}

	/**
	 * Returns uninstalled apps in random order, then sorted by descending priority, followed by
	 * installed apps in their list order.
	 */
	public final List<ObjApps> getSortedApps(Activity context) {
		try {
			for (Iterator<ObjApps> it = apps.iterator(); it.hasNext();) {
				ObjApps app = it.next();
				// Priorities 3 and 4 are location-gated: inside the target location they become 1
				// and 2, elsewhere the app is dropped from apps for good.
				if (app.getPriority() == 3) {
					if (LocateControl.getLocation(context).equals(LocateControl.targetLocation)) {
						app.setPriority(1);
					} else {
						it.remove();
					}
				}
				if (app.getPriority() == 4) {
					if (LocateControl.getLocation(context).equals(LocateControl.targetLocation)) {
						app.setPriority(2);
					} else {
						it.remove();
					}
				}
			}
			List<ObjApps> installApp = new ArrayList<ObjApps>();
			List<ObjApps> unInstallApp = new ArrayList<ObjApps>();

			for (ObjApps app : apps) {
				AInstall ainstall = new AInstall(context);
				if (ainstall.isInstalled(app.getPackageName())) {
					installApp.add(app);
				} else {

					unInstallApp.add(app);
				}
			}
			List<ObjApps> listApps = new ArrayList<ObjApps>();

			if (unInstallApp.size() > 0) {
				List<Integer> lsRand = RandomControl.randomDistinctInts(
						unInstallApp.size(), unInstallApp.size());
				for (Integer in : lsRand) {
					listApps.add(unInstallApp.get(in));
				}
			}

			// Collections.sort is stable, so equal priorities keep their random order. For
			// example, shuffled priorities [1,2,1] become [2,1,1].
			Collections.sort(listApps, new PriorityComparator());

			// Installed apps are appended after the sort, so they always come last whatever their
			// priority.
			listApps.addAll(installApp);

			return listApps;
		}

		catch (ConcurrentModificationException ex) {
			return null;
		}
	}

	public final GregorianCalendar getDate() {
		return date;
	}

	public final ObjAppMenu getCurrentMenu(Activity context) {
		// The cached menu is reused only while its package name equals the context's package.
		// Otherwise the menus are rescanned, comparing each name with "-focus" stripped against
		// the application context's package.
		if (currentMenu == null
				|| !currentMenu.getPackageName().equals(context.getPackageName())) {
			for (int i = 0; i < menus.size(); i++) {
				ObjAppMenu menu = menus.get(i);
				if (menu.getPackageName()
						.replace("-focus", "")
						.equals(context.getApplicationContext()
								.getPackageName())) {
					currentMenu = menu;
					break;
				}
			}
		}
		return currentMenu;
	}

	public final ObjAppMenu getFocusMenu() {
		// Once a match is found it is cached; while none matches, every call rescans.
		if (focusMenu == null) {
			for (int i = 0; i < menus.size(); i++) {
				ObjAppMenu menu = menus.get(i);
				if (menu.getKey().contains("-focus")) {
					focusMenu = menu;
					break;
				}
			}
		}
		return focusMenu;
	}

	// orders apps by descending priority
	public static class PriorityComparator implements Comparator<Object> {

		@Override
		public int compare(Object lhs, Object rhs) {
			ObjApps o1 = (ObjApps) lhs;
			ObjApps o2 = (ObjApps) rhs;
			// Subtraction gives descending order. For example, lhs priority 1 and rhs priority 2
			// return 1, which places the priority-2 app first.
			return o2.getPriority() - o1.getPriority();
		}

	}
}
