package com.evritor.quickaction;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evritor.collagelibs.R;

/**
 * A popup menu of ActionItems in a vertical list under its anchor. A tap hands the item's id to
 * the listener and closes the menu unless the item was made sticky.
 */
public class QuickAction {

	public interface OnActionItemClickListener {
		void onItemClick(int actionId);
	}

	private LayoutInflater inflater;
	private LinearLayout tracks;
	private PopupWindow window;
	private OnActionItemClickListener listener;

	public QuickAction(Activity activity) {
		inflater = activity.getLayoutInflater();
		View root = inflater.inflate(R.layout.popup_vertical, null);
		tracks = (LinearLayout) root.findViewById(R.id.tracks);
		// The focusable window takes key events, so back closes the menu.
		window = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a touch outside the menu dismiss it.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setOutsideTouchable(true);
	}

	public final void addActionItem(final ActionItem item) {
		// Inflating against tracks without attaching lets the row get LinearLayout params before
		// it is added.
		View view = inflater.inflate(R.layout.action_item_ver, tracks, false);
		((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(item.iconResId);
		((TextView) view.findViewById(R.id.tv_title)).setText(item.titleResId);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs before the dismiss; with no listener a tap only closes the
				// menu.
				if (listener != null)
					listener.onItemClick(item.actionId);
				if (!item.sticky)
					window.dismiss();
			}
		});
		// Items show in the order they were added.
		tracks.addView(view);
	}

	public final void setOnActionItemClickListener(OnActionItemClickListener listener) {
		this.listener = listener;
	}

	public final void show(View anchor) {
		// Shown below the anchor, starting at its bottom-left corner.
		window.showAsDropDown(anchor);
	}
}
