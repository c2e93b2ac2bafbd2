package com.avocarrot.androidsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for an ad service's video view, which is not rebuilt here: a plain view that plays
 * nothing.
 */
public class VideoView extends View {
	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
