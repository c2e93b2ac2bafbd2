/*
 * Shows a progress layout whose message line callers can set from a string resource.
 */
package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.evritor.collagelibs.R;

public class Dialog_Processing extends Dialog {

	TextView messageView = null;

	public Dialog_Processing(Activity activity) {
		super(activity, R.style.DialogTheme);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_progress);

		messageView = (TextView) findViewById(R.id.tvwMess);

	}

	/**
	 * messageView exists only after onCreate, so calls made before the dialog is first shown are
	 * ignored.
	 */
	public final void setMessage(int resId) {
		if (messageView != null)
			messageView.setText(resId);
	}

}
