/*
 * Starts a background file download unless a download is already running or storage is unmounted.
 * If the file already exists, it opens that file with the package installer instead. The file name
 * is the URL's last path segment, and the folder is created first so the service can write into
 * it.
 */
package com.evritor.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.evritor.funtion.FileControl;

import java.io.File;

public class StartDownload {

    public static void startFileDownload(final Activity activity, String urlPath, String folderPath, String className) {
        File folder = new File(folderPath);
        folder.mkdirs();
        // The name is everything after the last slash: "a/b/app.apk" gives "app.apk".
        String fileName = urlPath.substring(urlPath.lastIndexOf("/") + 1, urlPath.length());
        LbService lbService = new LbService(activity);
        if (!lbService.isServiceRunning(DownloadService.class.getName())) {
            if (FileControl.isExternalStorageMounted()) {
                // folderPath and fileName are joined here with no separator, so folderPath is
                // expected to end with one.
                if (!FileControl.fileExists(folderPath + fileName)) {
                    Intent intent = new Intent();
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("folderpath", folderPath);
                    intent.putExtra("url", urlPath);
                    intent.putExtra("title", fileName);
                    intent.putExtra("class_name", className);
                    intent.setClass(activity, DownloadService.class);
                    activity.startService(intent);
                    Toast.makeText(activity, "Connecting! please wait a moment.", Toast.LENGTH_LONG).show();
                } else {
                    Intent promptInstall = new Intent();
                    promptInstall.setAction(Intent.ACTION_VIEW);
                    promptInstall.setDataAndType(Uri.fromFile(new File(folderPath+fileName)),"application/vnd.android.package-archive");
                    activity.startActivity(promptInstall);
                }
            } else {
                Toast.makeText(activity, "not enough space to store the downloaded file", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, "Downloading! Please wait a moment...", Toast.LENGTH_LONG).show();
        }
    }
}
