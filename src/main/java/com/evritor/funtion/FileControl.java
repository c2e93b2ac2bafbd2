/*
 * Static file helpers that work on plain paths: checking existence, deleting, renaming, a copy
 * that moves, formatting sizes, notifying the media scanner, and resolving a content Uri to an
 * image file path through MediaStore. The methods share no state, and several report failure as
 * false or an empty string instead of throwing.
 */
package com.evritor.funtion;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileControl {

    // check sdcard
    public static boolean isExternalStorageMounted() {
        return (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED));
    }

    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        } else {
            // Returns false both when the file is missing and when the delete fails.
            return false;
        }
    }

    public static boolean renameFile(String oldPath, String newPath) {
        File file = new File(oldPath);
        return file.renameTo(new File(newPath));
    }

    public static String getPathFromUri(Activity activity, Uri imageUri){
        String path = "";
        Cursor cursor = null;
        // A null cursor or a null first-column value throws NullPointerException, which is caught
        // so the empty path is returned; other exceptions propagate.
        try {
            cursor = activity.getContentResolver().query(imageUri, null, null, null, null);
            cursor.moveToFirst();
            String document_id = cursor.getString(0);
            // The id is the part of the first column after its last colon: "image:42" gives "42".
            // With no colon, the whole value is used.
            String id = document_id.substring(document_id.lastIndexOf(":") + 1);
            cursor.close();
            // The second query looks that id up in the external MediaStore images and reads the
            // DATA column as the path.
            cursor = activity.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,null, MediaStore.Images.Media._ID+" = ? ", new String[]{id}, null);
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();

        }catch (NullPointerException e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return path;
    }

    public static String formatFileSize(long size) {
        String result = "";
        if (size < 1024) {
            result = String.valueOf(size) + " B";
        } else {
            // The exponent of 1024 picks the unit: 1,536 bytes gives about 1.06, so index 1 and
            // 'k'. The value 1.5 then formats as "1.5 kB", using the default locale's decimal
            // mark.
            double exponent = Math.log(size) / Math.log(1024);

            int index = (int) exponent;
            char[] sub = {'k', 'M', 'G', 'T', 'P', 'E'};

            String resultSub = new StringBuilder().append(sub[index - 1]).toString();
            Double r1 = size / Math.pow(1024, index);
            result = String.format("%.1f %sB", r1, resultSub);
        }

        return result;
    }


    public static void scanMediaFile(Activity activity, String path) {
        try {
            // Below API 19, a media-mounted broadcast on the file Uri triggers a rescan; newer
            // versions scan just this path. All exceptions are ignored.
            if (Build.VERSION.SDK_INT < 19) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + path));
                activity.sendBroadcast(intent);
            } else {
                MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
            }
        } catch (SecurityException SecEx) {
        } catch (Exception ex) {
        }
    }

    /**
     * Copies srFile to dtFile in 1,024-byte chunks after creating outPath's directories. It
     * deletes srFile only when the copy succeeds, so success means a move; any exception returns
     * false and keeps the source.
     */
    public static boolean copyFile(String srFile, String dtFile, String outPath){
        boolean result = true;
        InputStream in = null;
        OutputStream out = null;
        try{
            File f2 = new File(outPath);
            if (!f2.exists()) {
                f2.mkdirs();
            }
            in = new FileInputStream(srFile);
            out = new FileOutputStream(dtFile);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1){
                out.write(buf, 0, len);
            }

            in.close();
            out.flush();
            out.close();

        }catch(FileNotFoundException ex){
            ex.getMessage();
            result = false;
        } catch(Exception e){
            e.getMessage();
            result = false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception e) {
            }
        }
        if(result)
            new File(srFile).delete();
        return result;
    }
}
