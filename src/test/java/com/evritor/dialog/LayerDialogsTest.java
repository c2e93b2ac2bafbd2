/*
 * Robolectric tests, with native graphics so bitmaps hold real pixels, of the border, message and
 * painting dialogs. They drive the dialogs with synthetic clicks and drags, idle the main looper
 * after each step so posted work finishes, then read the result bitmap or reopen a dialog to see
 * which settings it kept. JUnit makes a new instance for each test, so activity is built fresh
 * each time, and result holds the last bitmap the dialog under test passed to its listener.
 */
package com.evritor.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evritor.bean.ObjSMS;
import com.evritor.collagelibs.R;
import com.evritor.colorpicker.ColorPickerView;
import com.evritor.data.DataMes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The rules the layer dialogs rest on: border size and what is kept between openings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayerDialogsTest {
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	Bitmap result;

	static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/** A finger put down at (x1, y1), moved to (x2, y2) and lifted there. */
	static void drag(View view, float x1, float y1, float x2, float y2) {
		long t = SystemClock.uptimeMillis();
		// All four events share down time t and step 10 ms: down, a move to the midpoint, a move
		// to the end, and up at the end, so a drawing view gets two line segments.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x2, y2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x2, y2, 0));
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		idle();
	}

	@Test
	public void borderWidthAndColourAreKeptAndFrameThePicture() {
		Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.BLUE);
		Dialog_PicImgBorder dialog = new Dialog_PicImgBorder(activity, source, new Dialog_PicImgBorder.ReadyListener() {
			@Override
			public void onReady(Bitmap bitmap) {
				result = bitmap;
			}
		});
		dialog.show();
		idle();
		SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.seekBar1);
		// A first opening starts at 25; dragging the thumb from the middle to three quarters of
		// the bar moves it, and the new value is the width checked later.
		assertEquals(25, seekBar.getProgress());
		drag(seekBar, seekBar.getWidth() / 2, seekBar.getHeight() / 2, seekBar.getWidth() * 3 / 4, seekBar.getHeight() / 2);
		int width = seekBar.getProgress();
		assertNotEquals(25, width);

		// The colour dialog starts from black; a touch in the saturation/value square picks a grey.
		click(dialog, R.id.textView1);
		Dialog colorDialog = ShadowDialog.getLatestDialog();
		ColorPickerView picker = (ColorPickerView) colorDialog.findViewById(R.id.color_picker_view);
		// One pixel inside the drawing offset at a third of the height lands in the square, away
		// from its black and white corners.
		drag(picker, picker.getDrawingOffset() + 1, picker.getHeight() / 3, picker.getDrawingOffset() + 1, picker.getHeight() / 3);
		int color = picker.getColor();
		assertNotEquals(Color.BLACK, color);
		assertNotEquals(Color.WHITE, color);
		click(colorDialog, R.id.dialog_positive);

		click(dialog, R.id.btnOk);
		// The border adds width pixels on every side: with width 10 the 40 by 30 source becomes 60
		// by 50, border colour at (9, 9), blue from (10, 10) to (49, 39), and border colour again
		// at (50, 40).
		assertEquals(40 + 2 * width, result.getWidth());
		assertEquals(30 + 2 * width, result.getHeight());
		assertEquals(color, result.getPixel(width - 1, width - 1));
		assertEquals(Color.BLUE, result.getPixel(width, width));
		assertEquals(Color.BLUE, result.getPixel(width + 39, width + 29));
		assertEquals(color, result.getPixel(width + 40, width + 30));

		// A second opening starts from the saved width and colour.
		Dialog_PicImgBorder again = new Dialog_PicImgBorder(activity, source, null);
		again.show();
		idle();
		assertEquals(width, ((SeekBar) again.findViewById(R.id.seekBar1)).getProgress());
		assertEquals(color, ((ColorDrawable) again.findViewById(R.id.textView1).getBackground()).getColor());
	}

	@Test
	public void textAndTextSizeAreKeptBetweenOpenings() {
		List<ObjSMS> messages = DataMes.getMessages();
		Dialog_Message.ReadyListener none = new Dialog_Message.ReadyListener() {
			@Override
			public void onReady(Bitmap bitmap) {
			}
		};
		Dialog_Message dialog = new Dialog_Message(activity, none, messages.get(1), messages);
		dialog.show();
		idle();
		EditText text = (EditText) dialog.findViewById(R.id.tvw);
		// The text size at font size 17; two increases and one decrease leave 18, so the reopened
		// text should be this size times 18/17.
		float size17 = text.getTextSize();
		click(dialog, R.id.btnAdd);
		click(dialog, R.id.btnAdd);
		click(dialog, R.id.btnSub);
		text.setText("Hello");
		// A tap outside the dialog cancels it.
		dialog.cancel();

		Dialog_Message again = new Dialog_Message(activity, none, messages.get(2), messages);
		again.show();
		idle();
		EditText text2 = (EditText) again.findViewById(R.id.tvw);
		assertEquals("Hello", text2.getText().toString());
		assertEquals(size17 * 18 / 17, text2.getTextSize(), 0.01f);
		assertTrue(((TextView) again.findViewById(R.id.tvwFontSize)).getText().toString().endsWith(": 18"));
	}

	/** Rows of the column x whose pixel is mostly red. */
	static int redRows(Bitmap bitmap, int x) {
		int rows = 0;
		for (int y = 0; y < bitmap.getHeight(); y++) {
			int pixel = bitmap.getPixel(x, y);
			// Red above 200 and green below 128 means only pixels close to full red count, leaving
			// out pale edge pixels.
			if (Color.red(pixel) > 200 && Color.green(pixel) < 128)
				rows++;
		}
		return rows;
	}

	@Test
	public void eraseSizesLeaveTheBrushSizeThatAColourBringsBack() {
		Dialog_Painting dialog = new Dialog_Painting(activity, new Dialog_Painting.ReadyListener() {
			@Override
			public void onReady(Bitmap bitmap) {
				result = bitmap;
			}
		});
		dialog.show();
		idle();
		View drawing = dialog.findViewById(R.id.drawing);
		int w = drawing.getWidth(), y = drawing.getHeight() / 2;
		float density = activity.getResources().getDisplayMetrics().density;
		int small = activity.getResources().getInteger(R.integer.small_size);

		// Brush set to small, then erase set to large; tapping colour c3 leaves erase mode and
		// must restore the last brush size, small rather than large, and the line drawn in c3 is
		// expected to be red.
		click(dialog, R.id.draw_btn);
		click(ShadowDialog.getLatestDialog(), R.id.small_brush);
		click(dialog, R.id.erase_btn);
		click(ShadowDialog.getLatestDialog(), R.id.large_brush);
		// A colour leaves erase mode at the last brush size, the small one.
		click(dialog, R.id.c3);
		drag(drawing, 10, y, w - 10, y);
		// Erasing across the red line at three quarters of its length.
		click(dialog, R.id.erase_btn);
		click(ShadowDialog.getLatestDialog(), R.id.small_brush);
		// A small-brush erase stroke runs 80 pixels down across the red line at three quarters of
		// the width.
		drag(drawing, w * 3 / 4, y - 40, w * 3 / 4, y + 40);
		click(dialog, R.id.save_btn);

		// The line's thickness in pixels is the small size in dp times density, within 2: with
		// small 10 and density 1.5 about 15 red rows; where it was erased no red row is left.
		assertEquals(small * density, redRows(result, w / 4), 2);
		assertEquals(0, redRows(result, w * 3 / 4));
	}
}
