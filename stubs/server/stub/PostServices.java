/*
 * Stand-in for the content server, which is not to be had here. It answers each call the app
 * makes (the form's "method") from stubs/server/data.json, keeps what the app posts (reports and
 * suggestions, files and their items in their topic's list), and serves /files/ from
 * stubs/server/files and the posted files. "{host}" in the data becomes this server's address.
 */
package stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;

public class PostServices implements HttpHandler {
	/** The server's content; tests may change it. */
	public static JsonObject data;
	private static HttpServer server;
	private static String host;
	/** Posted files by their path. */
	private static final Map<String, byte[]> uploads = new HashMap<String, byte[]>();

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
			body = uploads.containsKey(path) ? uploads.get(path) : Files.exists(file) ? Files.readAllBytes(file) : new byte[0];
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
			if (user == null || !user.remove("password").getAsString().equals(form.get("password"))) {
				return fail("用户名或密码错误");
			}
			return ok(user);
		case "getCollect":
			JsonArray favourites = new JsonArray(), ids = user("userId", form).getAsJsonArray("favorites");
			for (JsonElement topic : data.getAsJsonArray("topics")) {
				if (ids.contains(topic.getAsJsonObject().get("id"))) {
					favourites.add(topic);
				}
			}
			return ok(favourites);
		case "postItem":
		case "upload":
		case "signUp":
		case "postComment":
			JsonObject item = new JsonObject();
			for (Map.Entry<String, String> field : form.entrySet()) {
				item.addProperty(field.getKey(), field.getValue());
			}
			if (form.containsKey("file")) {
				String name = "/files/upload" + uploads.size() + form.get("fileType");
				uploads.put(name, Base64.getDecoder().decode(item.remove("file").getAsString()));
				item.addProperty("webUrl", "{host}" + name);
				item.add("files", JsonParser.parseString("[{\"fileURL\":\"{host}" + name + "\"}]"));
			}
			// Reports, suggestions and files show in their topic's list; sign-ups and comments are kept apart.
			JsonObject lists = method.equals("postItem") || method.equals("upload") ? data.getAsJsonObject("items") : data;
			String list = lists == data ? method : form.get("topicId");
			if (!lists.has(list)) {
				lists.add(list, new JsonArray());
			}
			lists.getAsJsonArray(list).add(item);
			return ok(item);
		default:
			return fail("未知的调用 " + method);
		}
	}

	/** A copy of the user whose key has the form's value, or null. */
	private static JsonObject user(String key, Map<String, String> form) {
		for (JsonElement user : data.getAsJsonArray("users")) {
			if (user.getAsJsonObject().get(key).getAsString().equals(form.get(key))) {
				return user.getAsJsonObject().deepCopy();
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
