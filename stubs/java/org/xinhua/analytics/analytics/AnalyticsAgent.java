/* Stand-in for the analytics SDK, which is not to be had here: each call only logs. */
package org.xinhua.analytics.analytics;

import android.content.Context;
import android.util.Log;

public class AnalyticsAgent {
	private static final String TAG = "AnalyticsAgent";

	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause " + context.getClass().getSimpleName());
	}

	public static void setPageMode(boolean auto) {
		Log.d(TAG, "setPageMode " + auto);
	}

	public static void onPageStart(Context context, String page) {
		Log.d(TAG, "onPageStart " + page);
	}

	public static void onPageEnd(Context context, String page) {
		Log.d(TAG, "onPageEnd " + page);
	}

	public static void setEvent(Context context, BeHaviorInfo info) {
		Log.d(TAG, "setEvent " + info);
	}
}
