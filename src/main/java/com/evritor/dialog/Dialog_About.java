/*
 * Shows an about dialog with the app name and installed version, plus three buttons. One rates the
 * app through AppCommon, one opens AppStoActivity, and one opens a Dialog_Update on top of this
 * dialog. The host Activity is kept so the buttons can start activities and build the other
 * dialog.
 */
package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evritor.appstore.AppCommon;
import com.evritor.collagelibs.R;
import com.evritor.main.AppStoActivity;

public class Dialog_About extends Dialog {

	Activity activity;
	
	public Dialog_About(Activity context) {
		super(context , R.style.DialogTheme);
		activity = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_about);
		TextView versionText=(TextView) findViewById(R.id.ver);
		
		final Button btnUpdate=(Button) findViewById(R.id.update);
		
		Button btnReview=(Button) findViewById(R.id.review);
		Button btnMoreapp=(Button) findViewById(R.id.moreapp);
		
		String ver="";
		try {
			// Reads this package's versionName from the PackageManager. If the lookup throws
			// NameNotFoundException, the catch falls back to the app name alone, so the text view
			// still gets a value.
			ver = activity.getString(R.string.app_name)+" "+activity.getPackageManager().getPackageInfo( activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			ver=activity.getString(R.string.app_name);
		}
		
		versionText.setText(ver);
		btnReview.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				AppCommon.rateApp(activity);
			}
		});
		
		btnMoreapp.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent(activity, AppStoActivity.class);
				activity.startActivity(intent);
			}
		});
		
		btnUpdate.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Dialog_Update dialog = new Dialog_Update(activity);
				dialog.show();
			}
		});
		
	}
}
