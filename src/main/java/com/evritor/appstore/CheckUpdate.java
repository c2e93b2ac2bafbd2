/*
 * Decides whether to offer the user a newer build of the running app, based on the app-store
 * controller data. The first a() fetches that controller for the stored activity. The second a()
 * casts its result to ObjAppControler and notifies the optional ReadyListener. It then looks up
 * the menu entry for this package and may show a dialog whose button opens the store page.
 */
package com.evritor.appstore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.evritor.collagelibs.R;

import net.sjava.advancedasynctask.AdvancedAsyncTask;
import net.sjava.advancedasynctask.AdvancedAsyncTaskCancelTimer;
import net.sjava.advancedasynctask.QueuePriority;
import net.sjava.advancedasynctask.ThreadPriority;

public class CheckUpdate extends AdvancedAsyncTask {
	/**
	 * Used for three things: the controller lookup, the package and version checks, and as the
	 * dialog's context.
	 */
	Activity activity;

	@Override
	protected final Object a() {
		AppCommon appCommon = new AppCommon();
		return appCommon.getAppControler(activity);
	}

	@Override
	protected final void a(Object result) {
		ObjAppControler appControler = (ObjAppControler) result;
		// The listener fires before any checks, so it is called even when the controller is null
		// or no dialog follows.
		if (listener != null) {
			listener.onReady();
		}

		// A finished activity has no window left to show the dialog in.
		if (appControler != null && !activity.isFinishing()) {
			try {

				final ObjAppMenu menu = appControler.getCurrentMenu(activity);
				if (menu != null) {
					int versionCode = activity.getPackageManager()
							.getPackageInfo(activity.getPackageName(), 0).versionCode;
					String version = menu.getVersionCode();
					// A null update package or the value "no" means no prompt at all.
					if (menu.getUpdatePackage() != null && !menu.getUpdatePackage().equals("no")) {
						// Same package: prompt only when the menu's version is higher. For
						// example, installed 12 against menu "15" gives 12 < 15 and shows the
						// dialog, while menu "12" shows nothing.
						if (menu.getUpdatePackage().equals(activity.getPackageName())) {
							if (version != null && !version.equals("")) {
								// A non-numeric version string makes Integer.valueOf throw
								// NumberFormatException, which is caught below, so no dialog
								// appears.
								if (versionCode < Integer.valueOf(version)) {
									AlertDialog.Builder dlg = new AlertDialog.Builder(
											activity);
									dlg.setTitle(R.string.Update);
									dlg.setMessage(R.string.updatemes);
									dlg.setIcon(android.R.drawable.ic_dialog_info);
									dlg.setPositiveButton(R.string.updategp,
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													AppCommon.openStorePage(activity, menu.getUpdatePackage());
												}
											});
									dlg.show();
								}
							}
						} else {
							// the app has moved to another package
							AlertDialog.Builder dlg = new AlertDialog.Builder(
									activity);
							dlg.setTitle(R.string.Update);
							dlg.setMessage(R.string.updatemes);
							dlg.setIcon(android.R.drawable.ic_dialog_info);
							dlg.setPositiveButton(R.string.updategp,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// No version comparison in this branch: any differing
											// package name always prompts.
											AppCommon.openStorePage(activity, menu.getUpdatePackage());
										}
									});
							dlg.show();
						}

					}

				}
			}

			catch (NullPointerException ex) {
				// Each of these failures only logs and skips the prompt, and the listener has
				// already been notified.
				ex.printStackTrace();
			} catch (PackageManager.NameNotFoundException ex) {
				ex.printStackTrace();
			} catch (NumberFormatException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * May be null; a() checks it before calling.
	 */
	private ReadyListener listener;

	public static interface ReadyListener {
		public void onReady();
	}

	public CheckUpdate(Activity activity, ReadyListener readyListener,
			AdvancedAsyncTaskCancelTimer timer) {
		// The timer is passed straight to the superclass, along with medium queue and thread
		// priority.
		super(QueuePriority.MEDIUM, ThreadPriority.MEDIUM, timer);
		this.activity = activity;
		this.listener = readyListener;
	}
}
