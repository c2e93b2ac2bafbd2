/*
 * Loads an image from a content Uri, downsamples it against half the screen width and turns it 90
 * degrees, and saves a bitmap as JPEG into a directory, falling back to the media store. Also
 * builds time-based file names and makes flipped or rotated copies of bitmaps through a Matrix.
 * decodeScaledBitmap reuses rotateBitmap90, and layoutOtherViews resizes every listed view except
 * the selected one to fill a FrameLayout.
 */
package com.evritor.funtion;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.evritor.collagelibs.R;
import com.evritor.view.ScaleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;


public class PhotoCollageFuns
{
  public static Bitmap decodeScaledBitmap(Activity context, Uri uri)
  {
    // Stays null when any step below throws, so callers get null rather than an exception.
    Bitmap bitmap = null;
    try
    {
      ContentResolver cr = context.getContentResolver();
      BitmapFactory.Options opts = new BitmapFactory.Options();
      // The first pass only reads the image size and allocates no pixels. It uses up the stream,
      // so the stream is closed here and opened again for the real decode.
      opts.inJustDecodeBounds = true;
      InputStream in = cr.openInputStream(uri);
      BitmapFactory.decodeStream(in, null, opts);
      in.close();
      final int picHeight = opts.outHeight;
      final int picWidth = opts.outWidth;
      opts.inJustDecodeBounds = false;
      DisplayMetrics dm = new DisplayMetrics();
      context.getWindowManager().getDefaultDisplay()
          .getMetrics(dm);
      // Target for the shorter image side in pixels, e.g. 540 on a 1080-wide display.
      final int targetWidth = dm.widthPixels / 2;
      int shortSide = picWidth>picHeight?picHeight:picWidth ;
      Bitmap decoded;
      if (shortSide > targetWidth)
      {
        float scaleSize = (float) shortSide / targetWidth;
        // Subtracting 0.3 before rounding means only a fractional part of 0.8 or more rounds up.
        // For example, ratio 2.7 gives 2.4 and so 2, and ratio 1.25 gives 0.95 and so 1.
        int scale = Math.round(scaleSize - 0.3F);
        // A sample size of 3 is replaced by 2 or 4; for example shortSide 2000 and targetWidth 540
        // give ratio 3.7, rounds to 3, then 1000 is not at least 1080, so 2 is used.
        if (scale==3)
        {
         if ((shortSide/2)>=2*targetWidth)
          {
            scale = 4;
          }
          else
          {
            scale = 2;
          }
        }
        opts.inSampleSize = scale;
        in = cr.openInputStream(uri);
        decoded = BitmapFactory.decodeStream(in, null, opts);
      }
      else
      {
        in = cr.openInputStream(uri);
        decoded = BitmapFactory.decodeStream(in);
      }
      in.close();
      // Every decoded image is turned 90 degrees. If decoding returned null, this throws, and the
      // catches below leave the result null.
      bitmap = rotateBitmap90(decoded);
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (NullPointerException e)
    {
      e.printStackTrace();
    }
    catch (OutOfMemoryError e)
    {
      // OutOfMemoryError is an Error, not an Exception, so the last catch would not hold it. This
      // clause keeps a too-large image from ending the app.
      e.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return bitmap;
  }
  
  public static Uri saveBitmapToFile(final Activity context, String filepath, String filename, Bitmap bitmap)
  {
    File dir = new File(filepath);
    // The result of mkdirs is not checked. If the directory is missing, the stream below fails,
    // and that IOException leads to the media store path.
    dir.mkdirs();
    File f = new File(dir, filename);
    boolean saved = false;

    FileOutputStream out = null;
    // -1 means no specific message. The IO and memory catches set a string resource, which is
    // shown later in place of the generic save-failure text.
    int errorResource = -1;
    try 
    {
      out = new FileOutputStream(f);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      out.flush();
      saved = true;
    }
    catch (IOException e)
    {
      errorResource = R.string.NotSDCard;
      saved = false;
    }
    catch (OutOfMemoryError e)
    {
      errorResource = R.string.OutOfMemoryError;
      saved = false;
    }
    catch (Exception e)
    {
       saved = false;
    }
    finally
    {
       if( out!= null)
       {
         try
         { 
           out.close();
         }
         catch (IOException e)
         {
           e.printStackTrace();
         }
       }
    }
    
    if (saved)
    {
      // The scan path is plain concatenation, so it names f only when filepath ends with a
      // separator.
      FileControl.scanMediaFile(context, filepath + filename);
      return Uri.fromFile(f);
    }
    
    // writing the file directly failed, go through the media store instead
    if (!saved)
    {
      String url = null;
      String pathToSavedPhoto = null;
      try
      {
        // insertImage stores the bitmap in the shared media library and returns its content URL as
        // a string, or null when the insert fails.
        url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, filename, filename);
      }
      catch (IllegalStateException e)
      {
        saved = false;
      }
      catch (Exception e) 
      {
       saved = false;
      }
    
      if(url!=null)
      {
        pathToSavedPhoto=FileControl.getPathFromUri(context, Uri.parse(url));
        // The media store copy is then copied to the requested path so the returned Uri points at
        // it; a failed copy leaves the save failed.
        saved = FileControl.copyFile(pathToSavedPhoto, filepath+filename, filepath);
      }
     
      if (saved)
      {
        FileControl.scanMediaFile(context, filepath + filename);
        FileControl.scanMediaFile(context, pathToSavedPhoto);
        return Uri.fromFile(f);
      }
    }
    
    if (!saved)
    {
      // A Toast is shown only when both ways of saving failed; the method then returns null. It
      // goes through the UI thread, since the save runs in the background.
      final int error = errorResource == -1 ? R.string.savefail : errorResource;
      context.runOnUiThread(new Runnable() {
        public void run() {
          Toast.makeText(context,error, Toast.LENGTH_LONG).show();
        }
      });
    }
    return  null;
  }
  
  
  
  final public static String createPhotoFileName()
  {
    // Fields are not zero-padded: 5 March at 14:07:09 gives "photo 5-2 14-7-9.jpg", since March is
    // month 2.
    Calendar c = Calendar.getInstance();
    int month = c.get(Calendar.MONTH);

    // MONTH is zero based; a dash between day and month keeps different dates apart.
    String mprefix = "" + month;

    String filename = "photo" + " " + c.get(Calendar.DAY_OF_MONTH)
        + "-" + mprefix + " " + c.get(Calendar.HOUR_OF_DAY) + "-"
        + c.get(Calendar.MINUTE) + "-" + c.get(Calendar.SECOND) + ".jpg";
    return filename;
  }
  public static Bitmap flipBitmap(Bitmap src, int type)
  {
    // Type 1 mirrors top to bottom and type 2 left to right. Any other type returns null and makes
    // no bitmap.
    Matrix m = new Matrix();
    if (type == 1)
    {
      m.preScale(1, -1);
    }
    else if (type == 2)
    {
      m.preScale(-1, 1);
    }
    else
    {
      return null;
    }
    Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(),src.getHeight(), m, true);
    return dst;
  }
  public static Bitmap rotateBitmap90(Bitmap src)
  {
    Matrix m = new Matrix();
    m.postRotate(90);
    // A positive angle turns clockwise, and the result has src's width and height swapped, e.g.
    // 400x300 becomes 300x400.
    Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    return dst;
  }
  public static Bitmap rotateBitmap180(Bitmap src)
  {
    Matrix m = new Matrix();
    m.postRotate(180);
    Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    return dst;
  }
  
  public static void layoutOtherViews(FrameLayout root,ScaleImageView selectedView,List<View> allViews)
  {
    if (root!=null && selectedView!=null)
    {
      selectedView.clearAnimation();
      for (View v : allViews)
      {
        if(!v.equals(selectedView))
        {
          // Sizes come from the root's current pixel size, so before root is laid out both are 0.
          v.setLayoutParams(new FrameLayout.LayoutParams(root.getWidth(), root.getHeight()));
        }
      }
    }
  }
}
