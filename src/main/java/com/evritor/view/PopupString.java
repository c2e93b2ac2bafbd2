/*
 * Shows a grid of photo tiles under two rows of bag tabs, where a tab switches the grid to that
 * bag's photos. Bags are queued with addFirstRow and addSecondRow and become tabs only in
 * buildRows, so bags must be added before buildRows; a bag added afterwards gets no tab. The
 * adapter reads the photos and options fields on each call, so a tab click changes both the list
 * and the image loader's fallback pictures just by reassigning those fields and notifying the
 * adapter. A tile tap reports the photo from whichever list is current.
 */
package com.evritor.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evritor.bean.ObjBag;
import com.evritor.bean.ObjPhoto;
import com.evritor.collagelibs.R;
import com.evritor.main.IPhotoSuit;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup with two rows of tabs, one tab for each bag, over a grid of the chosen bag's tiles. The
 * grid first shows the photos given to the constructor; a tap on a tile hands its photo to the
 * listener.
 */
public class PopupString extends PopupGrid {

	public interface ReadyListener {
		void onSelected(ObjPhoto photo);
	}

	private LayoutInflater inflater;
	private LinearLayout firstRow, secondRow;
	private List<ObjBag> firstBags = new ArrayList<ObjBag>();
	private List<ObjBag> secondBags = new ArrayList<ObjBag>();
	private View selectedTab;
	/**
	 * Starts as the constructor's list and is replaced by the tapped bag's list on each tab click.
	 */
	private List<ObjPhoto> photos;
	/**
	 * suitOptions are the activity's base display options; options are what tiles load with, first
	 * the same object and later a copy that carries the chosen bag's pictures.
	 */
	private DisplayImageOptions suitOptions, options;
	private BaseAdapter adapter;

	public PopupString(Activity activity, List<ObjPhoto> photos, final ReadyListener readyListener) {
		inflater = activity.getLayoutInflater();
		this.photos = photos;
		// The activity must be an IPhotoSuit, or this cast throws ClassCastException.
		suitOptions = ((IPhotoSuit) activity).displayOptions;
		options = suitOptions;

		View root = inflater.inflate(R.layout.popup_grid_string, null);
		firstRow = (LinearLayout) root.findViewById(R.id.slot1);
		secondRow = (LinearLayout) root.findViewById(R.id.slot2);
		GridView gridView = (GridView) root.findViewById(R.id.gridGallery);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return PopupString.this.photos.size();
			}

			@Override
			public Object getItem(int position) {
				return PopupString.this.photos.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null)
					convertView = inflater.inflate(R.layout.item_popup, parent, false);
				ImageLoader.getInstance().displayImage(PopupString.this.photos.get(position).getFileUrl(),
						(ImageView) convertView, options);
				return convertView;
			}
		};
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				readyListener.onSelected(PopupString.this.photos.get(position));
			}
		});

		setContentView(root);
	}

	public final void addFirstRow(ObjBag bag) {
		firstBags.add(bag);
	}

	public final void addSecondRow(ObjBag bag) {
		secondBags.add(bag);
	}

	public final void buildRows() {
		addTabs(firstRow, firstBags);
		addTabs(secondRow, secondBags);
	}

	private void addTabs(LinearLayout row, List<ObjBag> bags) {
		for (final ObjBag bag : bags) {
			// Inflating against the row without attaching gives the tab the row's layout params
			// before addView puts it in.
			final ImageView tab = (ImageView) inflater.inflate(R.layout.popup_tab, row, false);
			tab.setImageResource(bag.getTabIconResId());
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only one tab is highlighted at a time: the previous one gets the plain
					// background back before the tapped one is marked.
					if (selectedTab != null)
						selectedTab.setBackgroundResource(R.color.bgmenu);
					tab.setBackgroundResource(R.color.bgmenupess);
					selectedTab = tab;
					// The bag's own pictures stand in for a tile with no address or a failed load.
					options = new DisplayImageOptions.Builder().cloneFrom(suitOptions)
							.showImageForEmptyUri(bag.getEmptyResId()).showImageOnFail(bag.getErrorResId()).build();
					photos = bag.getPhotos();
					// The grid then calls getView again, which reads the new photos list and
					// options.
					adapter.notifyDataSetChanged();
				}
			});
			row.addView(tab);
		}
	}
}
