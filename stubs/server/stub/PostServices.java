/*
 * Stand-in for the content server, which is not to be had here. It answers each call the app
 * makes (the form's "method") from stubs/server/data.json and serves /files/ from
 * stubs/server/files. "{host}" in the data becomes this server's address.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class PostServices implements HttpHandler {
	/** The server's content; tests may change it. */
	public static JsonObject data;
	private static HttpServer server;
	private static String host;

	/** Starts the server once, at the address of the "baseUrl" system property. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		URL url = new URL(System.getProperty("baseUrl"));
		host = "http://" + url.getHost() + ":" + url.getPort();
		try (Reader in = Files.newBufferedReader(Paths.get("stubs/server/data.json"))) {
			data = JsonParser.parseReader(in).getAsJsonObject();
		}
		server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext("/", new PostServices());
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		int status = 200;
		if (path.startsWith("/files/")) {
			Path file = Paths.get("stubs/server/files", path.substring(7));
			body = Files.exists(file) ? Files.readAllBytes(file) : new byte[0];
			status = body.length > 0 ? 200 : 404;
		} else {
			Map<String, String> form = new HashMap<String, String>();
			String text = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
			JsonObject answer;
			synchronized (PostServices.class) {
				answer = answer(form, path.startsWith("/xhcitypub/"));
			}
			body = answer.toString().replace("{host}", host).getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	/** The answer to a call; isPublic for calls to the public server's address. */
	private static JsonObject answer(Map<String, String> form, boolean isPublic) {
		String method = String.valueOf(form.get("method"));
		switch (method) {
		case "getHomeNews":
			return ok(data.get("home"));
		case "getWeather":
			return ok(data.get("weather"));
		case "getConfig":
			return ok(data.get("config"));
		case "getColumns":
			JsonObject columns = new JsonObject();
			columns.add("list", data.get("topics"));
			return ok(columns);
		case "getNewsList":
			JsonElement items = data.getAsJsonObject(isPublic ? "public" : "items").get(form.get("topicId"));
			return ok(items == null ? new JsonArray() : items);
		case "login":
			JsonObject user = user("userName", form);
			return user != null && user.get("password").getAsString().equals(form.get("password")) ? ok(user)
					: fail("用户名或密码错误");
		case "getCollect":
			JsonArray favourites = new JsonArray();
			for (JsonElement topic : data.getAsJsonArray("topics")) {
				if (user("userId", form).getAsJsonArray("favorites").contains(topic.getAsJsonObject().get("id"))) {
					favourites.add(topic);
				}
			}
			return ok(favourites);
		default:
			return fail("未知的调用 " + method);
		}
	}

	/** The user whose key has the form's value, or null. */
	private static JsonObject user(String key, Map<String, String> form) {
		for (JsonElement user : data.getAsJsonArray("users")) {
			if (user.getAsJsonObject().get(key).getAsString().equals(form.get(key))) {
				return user.getAsJsonObject();
			}
		}
		return null;
	}

	private static JsonObject ok(JsonElement value) {
		JsonObject answer = fail("");
		answer.addProperty("success", true);
		answer.add("data", value);
		return answer;
	}

	private static JsonObject fail(String message) {
		JsonObject answer = new JsonObject();
		answer.addProperty("success", false);
		answer.addProperty("message", message);
		return answer;
	}
}
