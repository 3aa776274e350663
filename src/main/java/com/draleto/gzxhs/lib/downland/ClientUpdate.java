/*
 * Offers an app update in a dialog and, once the user confirms, downloads the package and hands it
 * to the system installer. beginUpdate builds the dialog, and its positive button calls download.
 * download fetches the file on a new thread and posts the result back through a Handler tied to
 * the clicking thread.
 */
package com.draleto.gzxhs.lib.downland;

import android.app.AlertDialog;
import android.content.*;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.draleto.gzxhs.lib.http.HttpClient;

import java.io.File;

public class ClientUpdate {
	private final Context context;

	public ClientUpdate(Context context) {
		this.context = context;
	}

	public void beginUpdate(String path, String version, String remark) {
		beginUpdate(path, version, remark, true);
	}

	public void beginUpdate(final String path, String version, String remark, boolean cancelable) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("发现新版本 " + version)
				.setMessage(remark).setCancelable(cancelable)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						download(path);
					}
				});
		// Only a cancelable offer gets a dismiss button; a mandatory one leaves the update button
		// as the only choice.
		if (cancelable) {
			builder.setNegativeButton("以后再说", null);
		}
		builder.show();
	}

	private void download(final String path) {
		// Created on the click's thread, so the posted result runs there, where the Toast and
		// startActivity calls need to be.
		final Handler handler = new Handler();
		// The file name is fixed, so each download overwrites the previous package in the external
		// cache.
		final File file = new File(context.getExternalCacheDir(), "update.apk");
		new Thread(new Runnable() {
			public void run() {
				// This call blocks; false means HttpClient failed and has already deleted the
				// partial file.
				final boolean done = HttpClient.getInstance().download(path, file);
				handler.post(new Runnable() {
					public void run() {
						if (done) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
							context.startActivity(intent);
						} else {
							Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}
}
