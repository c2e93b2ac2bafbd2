/*
 * Converts a fixed 2 dp to pixels with rounding: density 1.5 gives 3.
 */
package com.evritor.funtion;

import android.content.Context;

public class ConvestUnity {
    public static int dpToPx(Context context){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (2 * scale + 0.5f);
    }
}
