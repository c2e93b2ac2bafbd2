package com.evritor.main;

import android.graphics.Color;

import com.evritor.bean.ObjSMS;
import com.evritor.collagelibs.R;

import java.util.ArrayList;
import java.util.List;

public class Data {
	/**
	 * The suits laid over the photo, in the order Back and Next step through them. A new list is
	 * built on every call.
	 */
	public static List<ObjSMS> getPhotos() {
		List<ObjSMS> suits = new ArrayList<ObjSMS>();
		// All three use black text, so the text colour does not change while stepping between
		// suits.
		suits.add(new ObjSMS(R.drawable.tab_z_frames, R.drawable.bgimgloadingframe, Color.BLACK));
		suits.add(new ObjSMS(R.drawable.photoselect, R.drawable.bgmain, Color.BLACK));
		suits.add(new ObjSMS(R.drawable.photoselect_pres, R.drawable.bgwhite, Color.BLACK));
		return suits;
	}
}
