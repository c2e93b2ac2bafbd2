/*
 * Lists the store's apps with name and icon, and a tap opens that app's store page. A background
 * thread loads the controller (memory, today's file or a network fetch) and sorts the apps. It
 * then posts to the UI thread to hide the loader and hand the list to the adapter.
 */
package com.evritor.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.appstore.AppCommon;
import com.evritor.appstore.ObjAppControler;
import com.evritor.appstore.ObjApps;
import com.evritor.collagelibs.R;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's apps (getSortedApps), each with its icon and name; a tap opens the app's store
 * page. The controller is loaded off the UI thread.
 */
public class AppStoActivity extends Activity {
	/**
	 * Starts empty, so the list shows no rows until loading ends. It is replaced only on the UI
	 * thread, where the adapter and click handler read it.
	 */
	private List<ObjApps> apps = new ArrayList<ObjApps>();
	private AppAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app);
		ListView listView = (ListView) findViewById(R.id.listView1);
		adapter = new AppAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the list the adapter is showing now.
				AppCommon.openStorePage(AppStoActivity.this, apps.get(position).getPackageName());
			}
		});
		new Thread(new Runnable() {
			public void run() {
				// May block on the network. It yields null when offline with no copy from today.
				ObjAppControler appControler = new AppCommon().loadControler(AppStoActivity.this);
				final List<ObjApps> sorted = appControler != null ? appControler
						.getSortedApps(AppStoActivity.this) : null;
				runOnUiThread(new Runnable() {
					public void run() {
						findViewById(R.id.prbLoader).setVisibility(View.GONE);
						// On null the loader still hides and the list stays empty.
						if (sorted != null) {
							apps = sorted;
							// The adapter reads apps directly, so it must be told after the swap.
							adapter.notifyDataSetChanged();
						}
					}
				});
			}
		}).start();
	}

	private class AppAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return apps.size();
		}

		@Override
		public Object getItem(int position) {
			return apps.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are inflated only when none is handed back for reuse.
			if (convertView == null) {
				convertView = LayoutInflater.from(AppStoActivity.this).inflate(
						R.layout.item_appstore, parent, false);
			}
			ObjApps app = apps.get(position);
			// the store gives each app's shown name as its version name (as in the saved-photo
			// screen's promoted slots)
			((TextView) convertView.findViewById(R.id.tvwName)).setText(app.getVersionName());
			// The gift picture shows until the icon loads, or in its place if loading fails.
			Picasso.with(AppStoActivity.this).load(app.getIconUrl())
					.placeholder(R.drawable.ico_gift)
					.into((ImageView) convertView.findViewById(R.id.imgIcon));
			return convertView;
		}
	}
}
