/*
 * Shows a title and message with OK and cancel buttons. Either button first calls the matching
 * ReadyListener method, when a listener was given, and then dismisses the dialog. A null listener
 * is allowed, and then the buttons only close the dialog.
 */
package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evritor.collagelibs.R;

public class Dialog_Confirm extends Dialog{

	public interface ReadyListener {
		void onOk();
		void onCancel();
	}

	String title = "";
	String message = "";
	String positiveText = null;
	String negativeText = null;
	
	ReadyListener listener;
	
	public Dialog_Confirm(Activity activity,ReadyListener listener,String title,String message){
		super(activity, R.style.DialogTheme);
		this.listener = listener;
		this.message = message;
		this.title = title;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog_confirm);
		
		Button btnNo = (Button) findViewById(R.id.btnNo);
		Button btnOk = (Button) findViewById(R.id.btnOk);
		
		TextView tvwTitle = (TextView) findViewById(R.id.tvwTitle);
		tvwTitle.setText(title);
        
		TextView tvwMess = (TextView) findViewById(R.id.tvwMess);
		tvwMess.setText(message);

		// The layout's own button labels stay unless a non-empty label is in these fields. The
		// constructor sets neither field, so by default the layout text is shown.
		if(positiveText!=null && !positiveText.equals("")){
			btnOk.setText(positiveText);
		}
		
		if(negativeText!=null && !negativeText.equals("")){
			btnNo.setText(negativeText);
		}
        
		btnNo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(listener!=null){
					listener.onCancel();
				}
				dismiss();
			}
		});
		
		btnOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(listener!=null){
					listener.onOk();
				}
				dismiss();
			}
		});
		
		// Touching outside closes the dialog without calling onOk or onCancel.
		setCanceledOnTouchOutside(true);
	}
}
