/*
 * Builds a grid of message thumbnails from the given list and hands the inflated layout to
 * PopupGrid, which makes the window from it. The adapter reads the list on every call and never
 * copies it, so grid positions and list positions stay the same, and a tap reports the message at
 * the tapped position.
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

import com.evritor.bean.ObjSMS;
import com.evritor.collagelibs.R;

import java.util.List;

/**
 * A popup grid of the messages' thumbs; a tap hands that message to the listener and leaves the
 * popup open until close() is called.
 */
public class PopupMessage extends PopupGrid {

	public interface ReadyListener {
		void onSelected(ObjSMS sms);
	}


	public PopupMessage(Activity activity, final List<ObjSMS> smsList, final ReadyListener readyListener) {
		final LayoutInflater inflater = activity.getLayoutInflater();
		// Inflated with no parent because the popup window that will hold it is only created by
		// setContentView at the end.
		View root = inflater.inflate(R.layout.popup_grid_mess, null);
		GridView gridView = (GridView) root.findViewById(R.id.gridGallery);
		gridView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return smsList.size();
			}

			@Override
			public Object getItem(int position) {
				return smsList.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell keeps its view and only its image changes; the cell layout's
				// root must be an ImageView for this cast.
				if (convertView == null)
					convertView = inflater.inflate(R.layout.item_popup_sms, parent, false);
				((ImageView) convertView).setImageResource(smsList.get(position).getThumbResId());
				return convertView;
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				readyListener.onSelected(smsList.get(position));
			}
		});

		// The window only exists after this call, so showAt, close and setOnDismissListener have a
		// window to act on once the constructor returns.
		setContentView(root);
	}
}
