/*
 * Builds the parameter maps for server calls. Each public getter passes a call name, plus its
 * key/value pairs, to params. params returns a fresh HashMap on every call, so callers may add
 * entries before sending. getInstance hands out one shared instance.
 */
package com.draleto.gzxhs.lib;

import java.util.HashMap;

/** The form of each server call: "method" names the call. */
public class HostUrl {
	private static final HostUrl hostUrl = new HostUrl();

	public static HostUrl getInstance() {
		return hostUrl;
	}

	/**
	 * keysAndValues is read as alternating key and value. An odd count throws
	 * ArrayIndexOutOfBoundsException at the last key. A repeated key, including "method",
	 * overwrites the earlier value.
	 */
	private HashMap<String, Object> params(String method, Object... keysAndValues) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("method", method);
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	public HashMap<String, Object> getHomeParams() {
		return params("getHomeNews");
	}

	public HashMap<String, Object> getWeatherParams() {
		return params("getWeather");
	}

	public HashMap<String, Object> getColumnParams() {
		return params("getColumns");
	}

	public HashMap<String, Object> getConfigParams() {
		return params("getConfig");
	}

	public HashMap<String, Object> getNewsListParams(String topicId, String type) {
		return params("getNewsList", "topicId", topicId, "type", type);
	}

	public HashMap<String, Object> getLoginParams(String userName, String password) {
		return params("login", "userName", userName, "password", password);
	}

	public HashMap<String, Object> getCollectParams(String userId) {
		return params("getCollect", "userId", userId);
	}

	/** method: postItem, signUp, postComment or upload. */
	public HashMap<String, Object> getPostParams(String method, Object... keysAndValues) {
		return params(method, keysAndValues);
	}
}
