/*
 * Hosts a DrawView for free-hand painting and returns the picture as a bitmap. onCreate marks the
 * first swatch in the paint_colors row as selected, reads the three brush sizes from integer
 * resources and starts the brush at the medium one. Swatch taps go through selectColor, and
 * onClick handles the tool buttons by view id. Draw and Erase each open a small size picker built
 * from the same layout. New asks before clearing, and Save hands a copy of the drawing to the
 * listener and closes.
 */
package com.evritor.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.evritor.ads.Banner;
import com.evritor.collagelibs.R;
import com.evritor.view.ButtonIcon;
import com.evritor.view.DrawView;

public class Dialog_Painting extends Dialog implements View.OnClickListener {
	private DrawView drawView;
	/**
	 * Swatch currently showing the pressed image; selectColor swaps images between it and the
	 * tapped swatch.
	 */
	private ImageButton selectedColorButton;

	private ButtonIcon  drawButton, eraseButton, newButton;

	private Button  saveButton;
	
	/**
	 * Brush widths read in onCreate and shared by the brush and eraser pickers.
	 */
	private float smallSize, mediumSize, largeSize;
	private Activity activity;

	
	private ImageButton colorButton1,colorButton2,colorButton3,colorButton4,colorButton5,colorButton6,colorButton7,colorButton8,colorButton9,colorButton10,colorButton11,colorButton12;
	
	private ReadyListener readyListener;
	
	 
	public Dialog_Painting(Activity activity, ReadyListener readyListener) {
		super(activity, R.style.DialogTheme);
		this.activity = activity;
		this.readyListener=readyListener;
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_panting);
		drawView = (DrawView) findViewById(R.id.drawing);

		LinearLayout paintLayout = (LinearLayout) findViewById(R.id.paint_colors);

		// The row's first child is cast to ImageButton and becomes the starting swatch, so the
		// layout must put a swatch first.
		selectedColorButton = (ImageButton) paintLayout.getChildAt(0);
		selectedColorButton
				.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.dialogpaint_paint_pressed));

		// getInteger yields an int, which is widened to float for setBrushSize.
		smallSize = activity.getResources().getInteger(R.integer.small_size);
		mediumSize = activity.getResources().getInteger(R.integer.medium_size);
		largeSize = activity.getResources().getInteger(R.integer.large_size);

		drawButton = (ButtonIcon) findViewById(R.id.draw_btn);
		drawButton.setOnClickListener(this);
		// The medium size is set before any user choice, so drawing works without opening the size
		// picker.
		drawView.setBrushSize(mediumSize);

		eraseButton = (ButtonIcon) findViewById(R.id.erase_btn);
		eraseButton.setOnClickListener(this);

		newButton = (ButtonIcon) findViewById(R.id.new_btn);
		newButton.setOnClickListener(this);

		saveButton = (Button) findViewById(R.id.save_btn);
		saveButton.setOnClickListener(this);
		
		
		//---colors EVENTS---
		
		View.OnClickListener colorOnClickListener=new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectColor(view);	
			}
		};
		
		// All twelve swatches share one listener, so every swatch tap ends in selectColor.
		colorButton1 = (ImageButton) findViewById(R.id.c1);
		colorButton1.setOnClickListener(colorOnClickListener);
		colorButton2 = (ImageButton) findViewById(R.id.c2);
		colorButton2.setOnClickListener(colorOnClickListener);
		colorButton3 = (ImageButton) findViewById(R.id.c3);
		colorButton3.setOnClickListener(colorOnClickListener);
		colorButton4 = (ImageButton) findViewById(R.id.c4);
		colorButton4.setOnClickListener(colorOnClickListener);
		colorButton5 = (ImageButton) findViewById(R.id.c5);
		colorButton5.setOnClickListener(colorOnClickListener);
		colorButton6 = (ImageButton) findViewById(R.id.c6);
		colorButton6.setOnClickListener(colorOnClickListener);
		colorButton7 = (ImageButton) findViewById(R.id.c7);
		colorButton7.setOnClickListener(colorOnClickListener);
		
		colorButton8 = (ImageButton) findViewById(R.id.c8);
		colorButton8.setOnClickListener(colorOnClickListener);
		
		colorButton9 = (ImageButton) findViewById(R.id.c9);
		colorButton9.setOnClickListener(colorOnClickListener);
		colorButton10 = (ImageButton) findViewById(R.id.c10);
		colorButton10.setOnClickListener(colorOnClickListener);
		colorButton11 = (ImageButton) findViewById(R.id.c11);
		colorButton11.setOnClickListener(colorOnClickListener);
		colorButton12 = (ImageButton) findViewById(R.id.c12);
		colorButton12.setOnClickListener(colorOnClickListener);
		
		//banner
		new Banner(activity, this, R.id.adsbanner, R.id.adsico,
				R.id.adsmes);

	}

	/**
	 * Any swatch tap leaves erase mode and restores the last brush size, even when the tapped
	 * swatch is already selected; only a different swatch changes the color and the images.
	 */
	public final void selectColor(View view) {
		drawView.setErase(false);
		drawView.setBrushSize(drawView.getLastBrushSize());

		if (view != selectedColorButton) {
			ImageButton imgView = (ImageButton) view;
			// The tag text goes to setColor as is, so each swatch needs a tag holding a color
			// string that DrawView accepts.
			String color = view.getTag().toString();
			drawView.setColor(color);
			imgView.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.dialogpaint_paint_pressed));
			selectedColorButton
					.setImageDrawable(activity.getResources().getDrawable(
							R.drawable.dialogpaint_paint));
			// The old swatch is reset to the plain image before the field moves to the tapped one;
			// reversing the two would leave the new swatch unpressed.
			selectedColorButton = (ImageButton) view;
		}
	}

	@Override
	public void onClick(View view) {

		// Branches compare view ids, so only these four ids lead to an action; swatches use their
		// own listener.
		if (view.getId() == R.id.draw_btn) {
			// draw button clicked
			final Dialog brushDialog = new Dialog(activity);
			brushDialog.setTitle(activity.getString(R.string.Brush) + " "
					+ activity.getString(R.string.Size) + ":");
			brushDialog.setContentView(R.layout.dialog_paintbrush);

			ImageButton smallBtn = (ImageButton) brushDialog
					.findViewById(R.id.small_brush);
			smallBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Brush choices also record the last size, which selectColor restores when the
					// user leaves the eraser by picking a color.
					drawView.setErase(false);
					drawView.setBrushSize(smallSize);
					drawView.setLastBrushSize(smallSize);
					brushDialog.dismiss();
				}
			});
			ImageButton mediumBtn = (ImageButton) brushDialog
					.findViewById(R.id.medium_brush);
			mediumBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					drawView.setErase(false);
					drawView.setBrushSize(mediumSize);
					drawView.setLastBrushSize(mediumSize);
					brushDialog.dismiss();
				}
			});
			ImageButton largeBtn = (ImageButton) brushDialog
					.findViewById(R.id.large_brush);
			largeBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					drawView.setErase(false);
					drawView.setBrushSize(largeSize);
					drawView.setLastBrushSize(largeSize);
					brushDialog.dismiss();
				}
			});
			brushDialog.show();
		}
		else if (view.getId() == R.id.erase_btn) {
			// switch to erase - choose size
			final Dialog eraseDialog = new Dialog(activity);
			eraseDialog.setTitle(activity.getString(R.string.Erase) + " "
					+ activity.getString(R.string.Size) + ":");
			eraseDialog.setContentView(R.layout.dialog_paintbrush);

			ImageButton smallBtn = (ImageButton) eraseDialog
					.findViewById(R.id.small_brush);
			smallBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Eraser sizes skip setLastBrushSize, so a later swatch tap restores the brush
					// width and not the eraser width. Example: brush small, then eraser large,
					// then a swatch tap gives a small brush again.
					drawView.setErase(true);
					drawView.setBrushSize(smallSize);
					eraseDialog.dismiss();
				}
			});
			ImageButton mediumBtn = (ImageButton) eraseDialog
					.findViewById(R.id.medium_brush);
			mediumBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					drawView.setErase(true);
					drawView.setBrushSize(mediumSize);
					eraseDialog.dismiss();
				}
			});
			ImageButton largeBtn = (ImageButton) eraseDialog
					.findViewById(R.id.large_brush);
			largeBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					drawView.setErase(true);
					drawView.setBrushSize(largeSize);
					eraseDialog.dismiss();
				}
			});
			eraseDialog.show();
		}
		else if (view.getId() == R.id.new_btn) {
			// new button
			AlertDialog.Builder newDialog = new AlertDialog.Builder(activity);
			newDialog.setTitle(R.string.NewDrawing);
			newDialog.setMessage(R.string.NewDrawingMes);
			newDialog.setPositiveButton(R.string.Yes,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Only the positive button clears the canvas; Cancel just closes the
							// question.
							drawView.startNew();
							dialog.dismiss();
						}
					});
			newDialog.setNegativeButton(R.string.Cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
			newDialog.show();
		}
		else if (view.getId() == R.id.save_btn) {
			// save drawing

			drawView.setDrawingCacheEnabled(true);
			readyListener.onReady(Bitmap.createBitmap(drawView.getDrawingCache()));
			// The cache is released and disabled after the copy, so the view stops holding it.
			drawView.destroyDrawingCache();
			drawView.setDrawingCacheEnabled(false);
			
	
			dismiss();
		}

	}

	/**
	 * Receives the copy of the drawing made on Save.
	 */
	public interface ReadyListener {
		public  void onReady(Bitmap bitmap);
	}
}
