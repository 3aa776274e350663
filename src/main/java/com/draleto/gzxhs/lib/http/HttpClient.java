package com.draleto.gzxhs.lib.http;

import com.draleto.gzxhs.bj.Constant;
import com.draleto.gzxhs.lib.entity.BaseJsonData;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts a call's form to the server and reads {"success":..,"message":..,"data":..}. It blocks,
 * so callers run it on their own thread.
 */
public class HttpClient {
	private static final HttpClient client = new HttpClient();

	public static HttpClient getIntence() {
		return client;
	}

	public void getDataFromHttpClient(Type type, HashMap<String, Object> params, DataResponseHandler handler) {
		getDataFromHttpClient(Constant.baseUrl, type, params, handler);
	}

	public void getDataFromHttpClient(String url, Type type, HashMap<String, Object> params,
			DataResponseHandler handler) {
		BaseJsonData<?> data;
		try {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, Object> e : params.entrySet()) {
				form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
						.append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			InputStreamReader in = new InputStreamReader(conn.getInputStream(), "UTF-8");
			data = new Gson().fromJson(in, type);
			in.close();
		} catch (Exception e) {
			handler.onFailure(e);
			return;
		}
		if (data != null && data.isSuccess()) {
			handler.onSuccess(data.getData());
		} else {
			handler.onFailure(new Exception(data == null ? "" : data.getMessage()));
		}
	}

	/** Saves the file at url to file; false when it could not. */
	public boolean download(String url, File file) {
		try {
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			return true;
		} catch (Exception e) {
			file.delete();
			return false;
		}
	}
}
