/*
 * Helpers for cache directories under the "bj" folder of the app cache, plus recursive delete and
 * size reporting.
 */
package com.draleto.gzxhs.lib.uitl;

import android.content.Context;

import java.io.File;

public class Util_File {
	public static File getAllCacheDir(Context context) {
		return new File(context.getCacheDir(), "bj");
	}

	public static File getImageCacheDir(Context context) {
		return cacheDir(context, "image");
	}

	public static File getWebCacheDir(Context context) {
		return cacheDir(context, "web");
	}

	/**
	 * The mkdirs result is ignored, so the directory is returned whether or not it was created.
	 */
	private static File cacheDir(Context context, String name) {
		File dir = new File(getAllCacheDir(context), name);
		dir.mkdirs();
		return dir;
	}

	public static boolean deleteFile(String path) {
		File file = new File(path);
		// listFiles returns null for plain files and missing paths, which ends the recursion.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child.getPath());
			}
		}
		file.delete();
		// Also true when the path never existed.
		return !file.exists();
	}

	public static String getAutoFileOrFilesSize(String path) {
		double size = size(new File(path));
		String[] units = { "B", "KB", "MB", "GB" };
		int unit = 0;
		// Divides by 1024 at most three times, e.g. 1536 bytes gives 1.5KB and 512 bytes gives
		// 512B.
		while (size >= 1024 && unit < 3) {
			size /= 1024;
			unit++;
		}
		return unit == 0 ? (long) size + "B" : String.format("%.1f", size) + units[unit];
	}

	private static long size(File file) {
		File[] children = file.listFiles();
		// A plain file gives its length; a missing path gives 0.
		if (children == null) {
			return file.length();
		}
		long size = 0;
		for (File child : children) {
			size += size(child);
		}
		return size;
	}
}
