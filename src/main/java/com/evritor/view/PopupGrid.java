package com.evritor.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The popup window that PopupMessage and PopupString show their grids in: it drops down under its
 * anchor, and a touch outside it dismisses it.
 */
public class PopupGrid {

	public interface OnDismissListener {
		void onDismiss();
	}

	private PopupWindow window;

	/**
	 * Must run before the other methods; until then the window is null.
	 */
	final void setContentView(View root) {
		// Full width, as tall as its content, and focusable.
		window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a touch outside the popup dismiss it.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setOutsideTouchable(true);
	}

	public final void setOnDismissListener(final OnDismissListener listener) {
		// A later call replaces the earlier listener.
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				listener.onDismiss();
			}
		});
	}

	public final void showAt(View anchor) {
		// Opens below the anchor's bottom-left corner.
		window.showAsDropDown(anchor);
	}

	public final void close() {
		window.dismiss();
	}
}
