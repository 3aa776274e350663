package com.draleto.gzxhs.lib.uitl;

import android.app.Activity;

/**
 * Screen width in pixels minus the margin, e.g. 1080 and 40 give 1040.
 */
public class Util_Display {
	public static int calculateImgSize(Activity activity, int margin) {
		return activity.getResources().getDisplayMetrics().widthPixels - margin;
	}
}
