/*
 * Downloads the file named by one start intent into a folder, shows a notification with a progress
 * bar, and hands finished .apk files to the package installer. Each intent is handled on the
 * IntentService worker thread. Its extras fill the fields, the bytes go to a temp_-prefixed file,
 * and that file gets its final name only after the read loop ends. Any exception lands in one
 * catch, which closes the streams, cancels the notification, deletes the temp file and posts a
 * failure toast.
 */
package com.evritor.download;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.evritor.collagelibs.R;
import com.evritor.funtion.FileControl;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadService extends IntentService {
    /**
     * Also serves as the notification channel id, passed to both the channel and the builder.
     */
    private static final String tag = DownloadService.class.getName();
    protected String folderPath;
    private String url;
    /**
     * Checked before every read. Once onDestroy sets it false, the loop stops and the bytes
     * written so far still go through flush and rename.
     */
    protected boolean keepRunning = true;
    /**
     * The same id is used for notify and cancel, so each progress update replaces the previous
     * notification.
     */
    protected int notificationId = 10;
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Static, so it holds the file name from the most recent intent for the whole process.
     */
    public static String fileName;
    private String className;
    private String title;
    private String unzipClassName = "";
    private String tempPrefix = "temp_";

    public DownloadService() {
        super("Downloader");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        fileName = intent.getStringExtra("fileName");
        folderPath = intent.getStringExtra("folderpath");
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        className = intent.getStringExtra("class_name");
        unzipClassName = intent.getStringExtra("unzip_class_name");
        InputStream input = null;
        OutputStream output = null;
        try {
            // Class.forName throws when class_name is null or unknown, and the catch below then
            // reports a failed download before any bytes are fetched.
            Intent notifyIntent = new Intent(this, Class.forName(className));
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(tag, "Downloader", NotificationManager.IMPORTANCE_LOW));
            notification = new Notification.Builder(this, tag).setSmallIcon(R.drawable.ico_download_white).setTicker(title).build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            notification.contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.download_notify);
            notification.contentIntent = pendingIntent;
            notification.contentView.setTextViewText(R.id.notification_title, title);
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, notification);
            //assigning temp name
            final String tempPath = folderPath + "/" + tempPrefix + fileName;

            URL fileUrl = new URL(url);
            URLConnection connection = fileUrl.openConnection();
            connection.connect();
            connection.setConnectTimeout(6000000);
            // getContentLength returns -1 when the server sends no length, which turns off the
            // progress updates below.
            int lengthOfFile = connection.getContentLength();
            // The bytes are read through fileUrl.openStream(), which is a separate connection from
            // the one used to get the length.
            input = new BufferedInputStream(fileUrl.openStream());
            output = new FileOutputStream(tempPath);

            byte data[] = new byte[1024];
            long total = 0;
            int progress = 0;

            while (keepRunning) {
                int bytesRead = input.read(data);
                if (bytesRead == -1)
                    break;
                total += bytesRead;
				
				// An unknown (-1) or zero length gives no progress.
				if (lengthOfFile > 0 && (int) (total * 100 / lengthOfFile)!=progress){
                // The percent is computed in long arithmetic, so large files don't overflow: 1,024
                // of 2,048 bytes gives 50. The notification is re-posted only when this whole
                // number changes, so at most about 100 times.
                progress = (int) (total * 100 / lengthOfFile);

                //Update notification progress
                    notification.contentView.setProgressBar(R.id.status_progress, 100, progress,false);
                    notificationManager.notify(notificationId, notification);
				}
                output.write(data, 0, bytesRead);

            }

            output.flush();
            output.close();
            input.close();

            notificationManager.cancel(notificationId);

            FileControl.renameFile(tempPath, folderPath + "/" + fileName);

            // Matches any name that contains ".apk", not only names that end with it.
            if(fileName.contains(".apk")){
                Intent promptInstall = new Intent();
                promptInstall.setAction(Intent.ACTION_VIEW);
                promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                promptInstall.setDataAndType(Uri.fromFile(new File(folderPath+"/"+fileName)),"application/vnd.android.package-archive");
                // FLAG_ACTIVITY_NEW_TASK is set because a service has no activity task to start
                // into.
                startActivity(promptInstall);
            }

        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (IOException ex) {
            }
            if (notificationManager != null) notificationManager.cancel(notificationId);
            new File(folderPath + "/" + tempPrefix + fileName).delete();
            // onHandleIntent runs on a worker thread, so the toast is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    Toast.makeText(getApplicationContext(), "Download failed: " + title, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        keepRunning = false;
    }
}
