package com.draleto.gzxhs.lib.uitl;

import android.os.Build;

/**
 * Returns the device brand from Build.BRAND.
 */
public class Util_Device {
	public static String getDeviceBrand() {
		return Build.BRAND;
	}
}
