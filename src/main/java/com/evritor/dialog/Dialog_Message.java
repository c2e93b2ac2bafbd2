/*
 * Lets the user style text over a chosen message background and hands back an image of the edit
 * box. onCreate restores the saved text and size and binds every button to onClick, which branches
 * on the tapped view. Font and color picks arrive later through callbacks from Dialog_Fonts and
 * Dialog_Color. The typeface field links the font callback to the style buttons. Both dismiss and
 * cancel write the current text to SharePref so the next opening finds it.
 */
package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.bean.ObjSMS;
import com.evritor.collagelibs.R;
import com.evritor.funtion.SharePref;
import com.evritor.view.ButtonIcon;

import java.util.List;

/**
 * Text editor dialog: the typed text and the text size survive between openings through SharePref,
 * and Apply hands a snapshot of the edit box to the listener.
 */
public class Dialog_Message extends Dialog implements View.OnClickListener {

	private Button applyButton, clearButton, boldButton, italicButton,
			boldItalicButton, normalButton, fontButton;
	private Button  backButton, nextButton;
	private ButtonIcon  sizeUpButton, sizeDownButton, alignLeftButton, alignCenterButton, colorButton;
	private EditText editText;
	private TextView fontSizeText;
	private int textSize;
	private Activity activity;
	private ReadyListener readyListener;
	/**
	 * Message whose background is shown; Back and Next replace it with a neighbour in smsList, so
	 * smsList is expected to hold it.
	 */
	private ObjSMS currentSms;
	private List<ObjSMS> smsList;
	private SharePref prefs;

	public Dialog_Message(Activity activity, ReadyListener readyListener, ObjSMS currentSms, List<ObjSMS> smsList) {
		super(activity, R.style.DialogTheme);
		this.activity = activity;
		this.readyListener = readyListener;
		this.currentSms=currentSms;
		this.smsList=smsList;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_message);

		prefs = new SharePref(activity);
		
		editText = (EditText) findViewById(R.id.tvw);

		applyButton = (Button) findViewById(R.id.btnSetWallpaper);
		clearButton = (Button) findViewById(R.id.btnClear);
		boldButton = (Button) findViewById(R.id.btnB);
		italicButton = (Button) findViewById(R.id.btnI);
		boldItalicButton = (Button) findViewById(R.id.btnBI);
		normalButton = (Button) findViewById(R.id.btnN);
		
		alignLeftButton = (ButtonIcon) findViewById(R.id.btnLeft);
		alignCenterButton = (ButtonIcon) findViewById(R.id.btnCenter);
		colorButton = (ButtonIcon) findViewById(R.id.btnColor);
		fontButton = (Button) findViewById(R.id.btnF);
		sizeUpButton = (ButtonIcon) findViewById(R.id.btnAdd);
		sizeDownButton = (ButtonIcon) findViewById(R.id.btnSub);
		
		backButton = (Button) findViewById(R.id.btnBack);
		nextButton = (Button) findViewById(R.id.btnNext);
		fontSizeText=(TextView) findViewById(R.id.tvwFontSize);
		
		// Text size falls back to 17 when nothing has been saved yet; the size buttons rewrite the
		// same key.
		textSize=prefs.getInt("KEY_TEXTSIZE", 17);
		
		editText.setBackgroundResource(currentSms.getBackgroundResId());
		editText.setTextColor(currentSms.getTextColor());
		editText.setTextSize(textSize);
		// Filled from the key that dismiss and cancel write, so the box is empty until some text
		// has been saved.
		editText.setText(prefs.getString("KEY_SMSTEXT_DIALOG", ""));
		
		fontSizeText.setText(activity.getString(R.string.FontSize)+": "+textSize);
		
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		
		applyButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		boldButton.setOnClickListener(this);
		boldItalicButton.setOnClickListener(this);
		normalButton.setOnClickListener(this);
		italicButton.setOnClickListener(this);
		
		alignLeftButton.setOnClickListener(this);
		alignCenterButton.setOnClickListener(this);
		
		fontButton.setOnClickListener(this);
		colorButton.setOnClickListener(this);
		sizeUpButton.setOnClickListener(this);
		sizeDownButton.setOnClickListener(this);
		

		// A tap outside cancels the dialog, which runs cancel below and still saves the text.
		setCanceledOnTouchOutside(true);
	}
	
	@Override
	public void dismiss() {
		// editText is null until onCreate has run, so a dialog closed before it was ever shown
		// skips the save.
		if (editText != null)
			prefs.saveString("KEY_SMSTEXT_DIALOG", editText.getText().toString());
		super.dismiss();
	}
	
	@Override
	public void cancel() {
		if (editText != null)
			prefs.saveString("KEY_SMSTEXT_DIALOG", editText.getText().toString());
		super.cancel();
	}

	/**
	 * Created on the first font tap and reused after that, so later taps show the same dialog with
	 * the same listener.
	 */
	Dialog_Fonts fontsDialog;
	/**
	 * Last face picked in the font dialog; while it is null, the style buttons apply their style
	 * to the default family.
	 */
	Typeface typeface;
	@Override
	public void onClick(View v) {
		
		if(v.equals(applyButton)){
			
			// Composing text is finished and focus removed so the box no longer takes input before
			// its drawing cache is read.
			editText.clearComposingText();
			editText.setFocusable(false);
			editText.setFocusableInTouchMode(false);
			editText.setDrawingCacheEnabled(true);
			// A new bitmap is made from the cache before the cache is disabled, since disabling it
			// can release the cached bitmap.
			Bitmap b = Bitmap.createBitmap(editText.getDrawingCache());
			editText.setDrawingCacheEnabled(false);
			
			readyListener.onReady(b);
			dismiss();
		}
		
		if (v.equals(backButton)) {
	
			// Back stops at the first entry. With three messages, index 0 stays 0 and index 2
			// becomes 1.
			int index=smsList.indexOf(currentSms);
			if(index!=0)index--;
			
			currentSms=smsList.get(index);
			editText.setBackgroundResource(currentSms.getBackgroundResId());
			
		}
		
		if (v.equals(nextButton)) {
			int index=smsList.indexOf(currentSms);
			// Next stops at the last entry. With three messages, index 2 stays 2 and index 0
			// becomes 1.
			if(index!=smsList.size()-1)index++;
			
			currentSms=smsList.get(index);
			editText.setBackgroundResource(currentSms.getBackgroundResId());
		}
		
		if (v.equals(clearButton)) {
			// Clear resets the style to normal and the alignment to left but keeps the typeface
			// field, so a later style button brings the picked face back.
			editText.setTypeface(null, Typeface.NORMAL);
			editText.setGravity(Gravity.LEFT);
		}
		
		if (v.equals(boldButton)) {
			// Each style button combines the last picked face with its style, so Bold after
			// choosing a font keeps that font.
			editText.setTypeface(typeface,Typeface.BOLD);
		}
		
		if (v.equals(italicButton)) {
			editText.setTypeface(typeface,Typeface.ITALIC);
		}
		if (v.equals(normalButton)) {
			editText.setTypeface(typeface,Typeface.NORMAL);
		}
		if (v.equals(boldItalicButton)) {
			editText.setTypeface(typeface,Typeface.BOLD_ITALIC);
		}
		
		
		if (v.equals(alignLeftButton)) {
			editText.setGravity(Gravity.CENTER_VERTICAL);
		}
		
		if (v.equals(alignCenterButton)) {
			editText.setGravity(Gravity.CENTER);
		}
		
		
		if (v.equals(fontButton)) {
			
			if(fontsDialog==null)fontsDialog = new Dialog_Fonts(activity, new Dialog_Fonts.ReadyListener() {

				@Override
				public  void onFontSelected(Typeface typeface) {
					
					// Stored on the outer instance so the style buttons reuse it.
					Dialog_Message.this.typeface=typeface;
					editText.setTypeface(typeface);
				}
			
			
			});
			// The font list is previewed with the typed text, or with the app name when the box
			// holds only whitespace.
			String sampleText=editText.getText().toString().trim();
			if(sampleText.trim().equals(""))sampleText=activity.getString(R.string.app_name);
			
			fontsDialog.setSampleText(sampleText);
			fontsDialog.show();
			
		}


		if (v.equals(colorButton)) {
			
			// A new color dialog is built on every tap, unlike the font dialog.
			Dialog_Color colorDialog = new Dialog_Color(activity, new Dialog_Color.ReadyListener() {

				@Override
				public  void onColorPicked(int color) {
					// A color of 0 is ignored, and the text keeps its current color.
					if(color!=0)
					editText.setTextColor(color);
				}
			
			
			});
			colorDialog.show();
		}
		
		if (v.equals(sizeUpButton)) {
			// Each tap adds one unit and saves it at once, so the next opening starts from it. For
			// example, 17 becomes 18. The one-argument setTextSize reads the value as scaled
			// pixels.
			textSize++;
			prefs.saveInt("KEY_TEXTSIZE",textSize);
			 
			fontSizeText.setText(activity.getString(R.string.FontSize)+": "+textSize);
			
			editText.setTextSize(textSize);
		}
		
		if (v.equals(sizeDownButton)) {
			// The size stops at 1, so the text never vanishes.
			if (textSize > 1) textSize--;
			
			prefs.saveInt("KEY_TEXTSIZE",textSize);
			fontSizeText.setText(activity.getString(R.string.FontSize)+": "+textSize);
			editText.setTextSize(textSize);
		}
		
	}


	/**
	 * Receives the snapshot of the edit box taken on Apply, just before the dialog closes.
	 */
	public interface ReadyListener {
		public  void onReady(Bitmap bitmap);
	}

}
