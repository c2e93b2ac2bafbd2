package com.evritor.pickphotomulti;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evritor.collagelibs.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of the picker. In multi-select mode a tap flips the photo's selection and the tile's
 * selected mark.
 */
public class MultiChoiceAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	/**
	 * Empty until setPhotos, so getCount starts at 0. The list given to setPhotos is kept as is,
	 * and a null one makes getCount throw.
	 */
	private List<PhotoChoice> photos = new ArrayList<PhotoChoice>();
	private boolean multiSelect;

	class ViewHolder {
		ImageView image, selectedMark;
		PhotoChoice choice;
	}

	public MultiChoiceAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Does not redraw; tiles show the new mode only when they are next drawn.
	 */
	public final void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	public final void setPhotos(List<PhotoChoice> photos) {
		this.photos = photos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public final PhotoChoice getChoiceAt(int position) {
		return photos.get(position);
	}

	/**
	 * In multi mode the tap flips the photo's selection and redraws the tile before the photo is
	 * returned.
	 */
	public final PhotoChoice getChoiceAt(View v, int position) {
		PhotoChoice choice = photos.get(position);
		if (multiSelect) {
			// Flipped before the redraw so the mark shows the new state.
			choice.setSelected(!choice.isSelected());
			refreshItem(v, position);
		}
		return choice;
	}

	/**
	 * Redraws the tile from the state of the photo it shows now, which is not the photo at position
	 * once the grid has reused the view.
	 */
	public final void refreshItem(View v, int position) {
		ViewHolder holder = (ViewHolder) v.getTag();
		holder.selectedMark.setVisibility(multiSelect && holder.choice.isSelected() ? View.VISIBLE : View.GONE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.multichoice_item_gallery, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.imgQueue);
			holder.selectedMark = (ImageView) convertView.findViewById(R.id.imgQueueMultiSelected);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// Must be set before refreshItem, which reads the photo from the holder.
		holder.choice = photos.get(position);
		refreshItem(convertView, position);
		ImageLoader.getInstance().displayImage("file://" + holder.choice.getPath(), holder.image);
		return convertView;
	}
}
