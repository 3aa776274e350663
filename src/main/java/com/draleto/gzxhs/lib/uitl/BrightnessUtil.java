package com.draleto.gzxhs.lib.uitl;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Turns a 0–255 brightness into the window's 0–1 screenBrightness for this activity only, e.g. 255
 * gives 1.0 and 128 about 0.50.
 */
public class BrightnessUtil {
	public static void setScreenBrightness(Activity activity, int brightness) {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.screenBrightness = brightness / 255f;
		activity.getWindow().setAttributes(params);
	}
}
