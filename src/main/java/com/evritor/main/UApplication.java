/*
 * Sets up the shared Universal Image Loader singleton once, when the application process starts
 * and before any activity asks for images. Loader threads run below normal priority, each image is
 * kept in memory at one size only, and disk cache files get MD5-derived names.
 */
package com.evritor.main;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class UApplication extends Application {
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate() {
		super.onCreate();
		Context ctx = getApplicationContext();
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(ctx);
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// 50 * 1024 * 1024 is 52,428,800 bytes, a 50 MB disk cache cap.
		config.diskCacheSize(50 * 1024 * 1024);
		// LIFO serves the newest requests first.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.writeDebugLogs();
		ImageLoader.getInstance().init(config.build());
	}
}
