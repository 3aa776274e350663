/*
 * Callback base with an empty success method and a failure method that logs; callers override what
 * they need.
 */
package com.draleto.gzxhs.lib.http;

import android.util.Log;

public class DataResponseHandler {
	public void onSuccess(Object obj) {
	}

	public void onFailure(Throwable error) {
		Log.w("DataResponseHandler", error.getMessage());
	}
}
