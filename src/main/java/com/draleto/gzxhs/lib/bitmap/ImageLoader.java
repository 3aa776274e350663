/*
 * Loads web pictures into ImageViews on a pool of three threads. Each URL is cached as a file
 * named by the hex of its hashCode in the image cache folder, and HttpClient downloads it only
 * when that file is missing. The bitmap is decoded on the worker and set on the main thread. The
 * view's tag holds the latest URL, so a reused view shows only the picture it last asked for.
 */
package com.draleto.gzxhs.lib.bitmap;

import android.content.Context;
import android.graphics.*;
import android.os.*;
import android.widget.ImageView;

import com.draleto.gzxhs.lib.http.HttpClient;
import com.draleto.gzxhs.lib.uitl.Util_File;

import java.io.File;
import java.util.concurrent.*;

/** Shows web pictures, downloaded once into the image cache folder. */
public class ImageLoader {
	private static ImageLoader loader;
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ExecutorService pool = Executors.newFixedThreadPool(3);

	private ImageLoader(Context context) {
		this.context = context;
	}

	public static synchronized ImageLoader getInstance(Context context) {
		// A new loader, with its own new thread pool, is made whenever the application context
		// differs from the one held.
		if (loader == null || loader.context != context.getApplicationContext()) {
			loader = new ImageLoader(context.getApplicationContext());
		}
		return loader;
	}

	public void loadImageView(String url, ImageView imageView, boolean isLarge) {
		show(url, imageView);
	}

	public void DisplayColumns(String url, ImageView imageView, String position) {
		show(url, imageView);
	}

	private void show(final String url, final ImageView imageView) {
		if (url == null || url.length() == 0) {
			return;
		}
		imageView.setTag(url);
		pool.execute(new Runnable() {
			public void run() {
				File file = new File(Util_File.getImageCacheDir(context), Integer.toHexString(url.hashCode()));
				if (!file.exists() && !HttpClient.getInstance().download(url, file)) {
					return;
				}
				final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
				handler.post(new Runnable() {
					public void run() {
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}
}
