/*
 * Shows a colour picker that starts from the last colour saved in default shared preferences. One
 * panel keeps that starting colour and another shows the live choice. Confirm saves the choice
 * back and reports it to the ReadyListener, while cancel dismisses without saving or calling the
 * listener.
 */
package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evritor.collagelibs.R;
import com.evritor.colorpicker.ColorPanelView;
import com.evritor.colorpicker.ColorPickerView;

public class Dialog_Color extends Dialog implements View.OnClickListener,
	ColorPickerView.OnColorChangedListener {
	
	public interface ReadyListener {
		void onColorPicked(int color);
	}

	private Activity activity;

	private ColorPickerView colorPickerView;
	private ColorPanelView oldColorPanel;
	private ColorPanelView newColorPanel;

	private Button positiveButton;
	private Button negativeButton;

	private boolean alphaEnabled= true;
	private ReadyListener listener;

	/**
	 * The chosen colour is stored under this preference key. Every Dialog_Color shares the key, so
	 * the last colour confirmed in any instance becomes the starting colour of the next one.
	 */
	String prefKey = "colorpicker";

	public Dialog_Color(Activity activity,ReadyListener listener) {
		super(activity, R.style.DialogTheme);

		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		
    	// Black is used when nothing has been saved yet, as on first use.
    	int color = prefs.getInt(prefKey, Color.BLACK);

		setContentView(R.layout.dialog_color);

		colorPickerView = (ColorPickerView) findViewById(R.id.color_picker_view);
		oldColorPanel = (ColorPanelView) findViewById(R.id.color_panel_old);
		newColorPanel = (ColorPanelView) findViewById(R.id.color_panel_new);

		positiveButton = (Button) findViewById(R.id.dialog_positive);
		negativeButton = (Button) findViewById(R.id.dialog_negative);
		
		((LinearLayout) oldColorPanel.getParent()).setPadding(
				Math.round(colorPickerView.getDrawingOffset()), 0,
				Math.round(colorPickerView.getDrawingOffset()), 0);

		colorPickerView.setOnColorChangedListener(this);
		colorPickerView.setColor(color);
		colorPickerView.setAlphaSliderVisible(alphaEnabled);
		oldColorPanel.setColor(color);
		positiveButton.setOnClickListener(this);
		negativeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(positiveButton)) {
			int color = colorPickerView.getColor();
			
			SharedPreferences.Editor edt = PreferenceManager.getDefaultSharedPreferences(activity).edit();
			edt.putInt(prefKey, color);
			// commit writes synchronously, so the value is stored before the listener runs and
			// before the dialog closes.
			edt.commit();
			
			listener.onColorPicked(color);
			dismiss();
		} else if (v.equals(negativeButton))
			dismiss();
	}

	@Override
	public final void refreshNewColor() {
		newColorPanel.setColor(colorPickerView.getColor());
	}
}
