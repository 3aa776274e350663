package com.draleto.gzxhs.lib.http;

import android.util.Log;

/**
 * Receives a call's answer on the thread that made the call.
 */
public class DataResponseHandler {
	public void onSuccess(Object obj) {
	}

	public void onFailure(Throwable error) {
		Log.w("DataResponseHandler", error.getMessage());
	}
}
