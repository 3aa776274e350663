/*
 * Sends a URL-encoded form as a POST, decodes the JSON reply with Gson, and reports the data or
 * the failure to a DataResponseHandler. getDataFromHttpClient runs on the calling thread;
 * getDataInBackground wraps it in a new thread and reposts both callbacks to the main looper.
 * download and value share copy, which streams data and then closes both ends.
 */
package com.draleto.gzxhs.lib.http;

import com.draleto.gzxhs.bj.Constant;
import com.draleto.gzxhs.lib.entity.BaseJsonData;
import com.google.gson.Gson;

import android.os.*;
import android.util.Base64;

import java.io.*;
import java.lang.reflect.Type;
import java.net.*;
import java.util.*;

/** Posts a call's form and reads {"success":..,"message":..,"data":..}; it blocks. */
public class HttpClient {
	private static final HttpClient client = new HttpClient();

	public static HttpClient getInstance() {
		return client;
	}

	/**
	 * Uses Constant.baseUrl as the default address.
	 */
	public void getDataFromHttpClient(Type type, HashMap<String, Object> params, DataResponseHandler handler) {
		getDataFromHttpClient(Constant.baseUrl, type, params, handler);
	}

	public void getDataFromHttpClient(String url, Type type, HashMap<String, Object> params,
			DataResponseHandler handler) {
		BaseJsonData<?> data;
		try {
			StringBuilder form = new StringBuilder();
			// HashMap order, so parameter order is not fixed; e.g. id=5 and name "a b" give
			// id=5&name=a+b in either order.
			for (Map.Entry<String, Object> e : params.entrySet()) {
				form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
						.append('=').append(URLEncoder.encode(value(e.getValue()), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// setDoOutput(true) makes HttpURLConnection send the request as a POST with a body.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			InputStreamReader in = new InputStreamReader(conn.getInputStream(), "UTF-8");
			// type must describe a BaseJsonData, since the result is assigned to one; an empty
			// body decodes to null.
			data = new Gson().fromJson(in, type);
			in.close();
		} catch (Exception e) {
			handler.onFailure(e);
			return;
		}
		// A reply with success false or no body fails with the server's message, or with an empty
		// one.
		if (data != null && data.isSuccess()) {
			// Only the payload is handed on, e.g. the item list NewsFragment shows.
			handler.onSuccess(data.getData());
		} else {
			handler.onFailure(new Exception(data == null ? "" : data.getMessage()));
		}
	}

	/** The call on its own thread, answered on the main thread. */
	public void getDataInBackground(final String url, final Type type, final HashMap<String, Object> params,
			final DataResponseHandler handler) {
		// Bound to the main looper, so the caller's callbacks can touch views whatever thread
		// started the call.
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				// The wrapper handler only reposts; the caller's handler runs later on the main
				// thread.
				getDataFromHttpClient(url, type, params, new DataResponseHandler() {
					public void onSuccess(final Object obj) {
						main.post(new Runnable() {
							public void run() {
								handler.onSuccess(obj);
							}
						});
					}

					public void onFailure(final Throwable error) {
						main.post(new Runnable() {
							public void run() {
								handler.onFailure(error);
							}
						});
					}
				});
			}
		}).start();
	}

	/**
	 * Blocks until done; on any error the partial file is deleted and false is returned.
	 */
	public boolean download(String url, File file) {
		try {
			copy(new URL(url).openStream(), new FileOutputStream(file));
			return true;
		} catch (Exception e) {
			file.delete();
			return false;
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		// Copies 8 KB chunks until read returns -1 at the end of the stream.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		out.close();
		in.close();
	}

	/** A file goes as its bytes in Base64. */
	private static String value(Object value) throws IOException {
		// Anything that is not a File goes through String.valueOf, so null is sent as "null".
		if (!(value instanceof File)) {
			return String.valueOf(value);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		copy(new FileInputStream((File) value), bytes);
		// NO_WRAP keeps the Base64 text on one line; the caller URL-encodes it afterwards.
		return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
	}
}
