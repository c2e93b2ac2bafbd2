/*
 * Previews a bitmap inside a solid border and returns the framed copy. onCreate restores the
 * border color and width from SharePref and draws the first preview. Every change, a color from
 * Dialog_Color or a width from the seek bar, redraws the whole frame from sourceBitmap. OK draws
 * it once more with the current values and passes it to the listener.
 */
package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evritor.collagelibs.R;
import com.evritor.funtion.SharePref;
import com.evritor.view.ScaleImageView;

public class Dialog_PicImgBorder extends Dialog {

	ReadyListener readyListener;
	Activity activity;
	
	ScaleImageView imageView;
	
	/**
	 * Never replaced; each preview is drawn from it, so borders never pile up on one another.
	 */
	Bitmap sourceBitmap;
	int borderColor = Color.WHITE;
	/**
	 * Width in pixels added on every side; 25 and white are used until saved values exist.
	 */
	int borderSize = 25;
	SharePref prefs;
	
	public Dialog_PicImgBorder(Activity activity, Bitmap sourceBitmap, ReadyListener readyListener) {
		super(activity, R.style.DialogTheme);
		this.activity = activity;
		this.sourceBitmap=sourceBitmap;
		this.readyListener=readyListener;

	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_picimgborder);
		
		prefs=new SharePref(activity);
		
		borderColor=prefs.getInt("KEY_BORDERPic_COLOR", borderColor);
		borderSize = prefs.getInt("KEY_BORDERPic_SIZE", borderSize);
		
		imageView=(ScaleImageView) findViewById(R.id.img);
		
		SeekBar seekBar=(SeekBar) findViewById(R.id.seekBar1);
		final TextView colorView=(TextView) findViewById(R.id.textView1);
		Button btnOk=(Button) findViewById(R.id.btnOk);

		// The frame is the source plus twice the border in each dimension, filled with the color,
		// with the source drawn at the border offset. Example: 100x80 with a border of 25 gives
		// 150x130 and the image at (25, 25).
		Bitmap framed = Bitmap.createBitmap(sourceBitmap.getWidth() + (borderSize * 2), sourceBitmap.getHeight()
				+ (borderSize * 2), sourceBitmap.getConfig());
		
		
		Canvas canvas = new Canvas(framed);
		
		canvas.drawColor(borderColor);
		canvas.drawBitmap(sourceBitmap, borderSize, borderSize, null);
		imageView.setImageBitmap(framed);
		
		// The seek bar listener is attached later, so this call does not trigger a redraw.
		seekBar.setProgress(borderSize);
		colorView.setBackgroundColor(borderColor);
		
		
		//LISTENERS
		
		colorView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Dialog_Color dialogColor=new Dialog_Color(activity, new Dialog_Color.ReadyListener() {
					
					@Override
					public  void onColorPicked(int color) {
						// A new color is saved at once, while the width is saved only when a drag
						// ends.
						borderColor=color;
						prefs.saveInt("KEY_BORDERPic_COLOR", borderColor);
						colorView.setBackgroundColor(borderColor);
						
						Bitmap framed = Bitmap.createBitmap(sourceBitmap.getWidth() + (borderSize * 2), sourceBitmap.getHeight()
								+ (borderSize * 2), sourceBitmap.getConfig());
						
						
						Canvas canvas = new Canvas(framed);
						
						canvas.drawColor(borderColor);
						canvas.drawBitmap(sourceBitmap, borderSize, borderSize, null);
						imageView.setImageBitmap(framed);
						
					}
				});
				dialogColor.show();
			}
		});
		
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Saved on release so a drag writes one value; the preview follows each progress
				// step meanwhile.
				prefs.saveInt("KEY_BORDERPic_SIZE", seekBar.getProgress());
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Progress becomes the width in pixels; 0 gives a frame the same size as the
				// source.
				borderSize=progress;
				
				Bitmap framed = Bitmap.createBitmap(sourceBitmap.getWidth() + (borderSize * 2), sourceBitmap.getHeight()
						+ (borderSize * 2), sourceBitmap.getConfig());
				
				
				Canvas canvas = new Canvas(framed);
				
				canvas.drawColor(borderColor);
				canvas.drawBitmap(sourceBitmap, borderSize, borderSize, null);
				imageView.setImageBitmap(framed);
			}
		});
		
		btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Without a listener OK does nothing and the dialog stays open.
				if(readyListener!=null){
				
					Bitmap framed = Bitmap.createBitmap(sourceBitmap.getWidth() + (borderSize * 2), sourceBitmap.getHeight()
							+ (borderSize * 2), sourceBitmap.getConfig());
					
					
					Canvas canvas = new Canvas(framed);
					
					canvas.drawColor(borderColor);
					canvas.drawBitmap(sourceBitmap, borderSize, borderSize, null);
					
		
					readyListener.onReady(framed);
					dismiss();
				}
				
			}
		});
		
	}

	/**
	 * Receives the bitmap with its border drawn.
	 */
	public interface ReadyListener {
		public  void onReady(Bitmap bitmap);
	}
}
