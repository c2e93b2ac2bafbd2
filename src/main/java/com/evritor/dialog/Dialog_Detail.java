/*
 * Shows details of one file: name, parent folder, last-modified time, size formatted by
 * FileControl, and the upper-cased extension as its type. With a null file the fields keep their
 * layout text. Tapping the folder tries to open it in a viewer activity and shows a toast if none
 * handles the intent.
 */
package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.evritor.collagelibs.R;
import com.evritor.funtion.FileControl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Dialog_Detail extends Dialog {

	File file;
	Activity activity;
	
	public Dialog_Detail(Activity context,File file) {
		super(context , R.style.DialogTheme);
		this.file = file;
		activity = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_detail);

		TextView nameText=(TextView) findViewById(R.id.textView2);
		TextView folderText=(TextView) findViewById(R.id.tvwv2);
		TextView dateText=(TextView) findViewById(R.id.tvwv4);
		TextView typeText=(TextView) findViewById(R.id.tvwv1);
		TextView sizeText=(TextView) findViewById(R.id.tvwv3);
		
		if(file!=null){

			// The type is the text after the last dot, so photo.final.jpg gives JPG. A name with
			// no dot, like README, yields the whole name, README.
			String[] parts = file.getName().split("\\.");
			typeText.setText(parts[parts.length-1].toUpperCase());
			nameText.setText(file.getName());
			// getParent returns no trailing slash, so one is appended to show the path as a
			// folder.
			folderText.setText(file.getParent()+"/");
			// Uses a US locale and a 24-hour clock. Example: 14:05 shows as 14:05.
			dateText.setText(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss",Locale.US).format(new Date (file.lastModified())));
			sizeText.setText(FileControl.formatFileSize(file.length()));
		}

		Button btnOk=(Button) findViewById(R.id.btnOk_DialogCP);
		
		btnOk.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				dismiss();
			}
		});
		
		folderText.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if (file == null) return;
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_DEFAULT);   
				// Opens the parent folder as a file URI in a file manager, where one is installed.
				intent.setData(Uri.parse("file://"+file.getParent()));
				
				try {
					activity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// The failure is caught, so a device without a matching activity only shows a
					// toast instead of throwing out of the click handler.
					Toast.makeText(activity, "Activity Not Found Exception", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}
