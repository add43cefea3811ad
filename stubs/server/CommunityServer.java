/*
 * Stand-in for the community server, which can't be had here. POST /web/app takes a JSON body
 * whose "name" is the operation (cheakUser, register, findPassword, jyxx) and answers a JSON
 * object holding the result under that name. Users and employment rows start from
 * stubs/community-data.json and live in memory.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class CommunityServer {
	private final HttpServer http;
	private final JsonArray users;
	private final JsonArray jyxx;

	public CommunityServer(int port) throws IOException {
		JsonObject data = JsonParser.parseReader(new InputStreamReader(
				new FileInputStream("stubs/community-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
		users = data.getAsJsonArray("users");
		jyxx = data.getAsJsonArray("jyxx");
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/web/app", this::handle);
		http.start();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		JsonObject request = JsonParser.parseReader(
				new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
		String operation = request.get("name").getAsString();
		JsonObject answer = new JsonObject();
		if (operation.equals("cheakUser")) {
			JsonArray found = new JsonArray();
			for (JsonElement element : users) {
				JsonObject user = element.getAsJsonObject();
				if (matches(user, "username", request, "userNameValue") && matches(user, "password", request, "passwordValue")) {
					JsonObject copy = user.deepCopy();
					copy.remove("password");
					found.add(copy);
				}
			}
			answer.add(operation, found);
		} else if (operation.equals("register")) {
			boolean free = find(request) == null;
			if (free) {
				JsonObject user = new JsonObject();
				user.addProperty("id", users.size() + 1);
				user.addProperty("sqid", 1);
				user.addProperty("jmbh", "JM" + (users.size() + 1));
				user.addProperty("username", request.get("userNameValue").getAsString());
				user.addProperty("password", request.get("passwordValue").getAsString());
				user.addProperty("name", request.get("nameValue").getAsString());
				user.addProperty("telephone", request.get("telephoneValue").getAsString());
				user.addProperty("idnumber", "");
				user.addProperty("image", "");
				users.add(user);
			}
			answer.addProperty(operation, free);
		} else if (operation.equals("findPassword")) {
			JsonObject user = find(request);
			boolean found = user != null && matches(user, "telephone", request, "telephoneValue");
			if (found)
				user.add("password", request.get("passwordValue"));
			answer.addProperty(operation, found);
		} else if (operation.equals("jyxx")) {
			answer.add(operation, jyxx);
		}
		byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static boolean matches(JsonObject user, String field, JsonObject request, String param) {
		return user.get(field).equals(request.get(param));
	}

	// 按用户名找用户
	private JsonObject find(JsonObject request) {
		for (JsonElement element : users)
			if (matches(element.getAsJsonObject(), "username", request, "userNameValue"))
				return element.getAsJsonObject();
		return null;
	}

	public static void main(String[] args) throws IOException {
		int port = new CommunityServer(args.length > 0 ? Integer.parseInt(args[0]) : 10002).getPort();
		System.out.println("community server stand-in on http://127.0.0.1:" + port + "/web/app");
	}
}
