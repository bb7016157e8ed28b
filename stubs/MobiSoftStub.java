/*
 * Stand-in for the MobiSoft web API that the app calls, not the real server: a small HTTP server on
 * 127.0.0.1 that answers from the plain data file data.txt beside it and serves the PNG placeholders
 * there. By hand, from the project folder: java stubs/MobiSoftStub.java [port]
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MobiSoftStub {

	// 每行：种类，后接 tab 分隔的 key=value；以 / 开头的值是本服务器 base() 下的地址
	final List<Map<String, String>> records = new ArrayList<>();
	public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
	public final List<Map<String, String>> feedback = new ArrayList<>();
	private final Path dir = Path.of("stubs");
	private final HttpServer server;

	public MobiSoftStub(int port) throws IOException {
		for (String line : Files.readAllLines(dir.resolve("data.txt"))) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				String[] fields = line.split("\t");
				Map<String, String> record = new LinkedHashMap<>();
				record.put("kind", fields[0]);
				for (int i = 1; i < fields.length; i++) {
					record.put(fields[i].substring(0, fields[i].indexOf('=')), fields[i].substring(fields[i].indexOf('=') + 1));
				}
				records.add(record);
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/MobiSoft/", this::handle);
		server.start();
	}

	public String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/MobiSoft/";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/MobiSoft/".length());
		String raw = exchange.getRequestURI().getRawQuery();
		requests.add(name + "?" + raw);
		Map<String, String> query = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		byte[] body = null;
		String type = "text/plain; charset=utf-8";
		if (name.matches("[a-z]+\\.png") && Files.exists(dir.resolve(name))) {
			body = Files.readAllBytes(dir.resolve(name));
			type = "image/png";
		} else {
			String text = answer(name, query);
			body = text == null ? null : text.getBytes(StandardCharsets.UTF_8);
			type = name.endsWith("_Page") ? "text/html; charset=utf-8" : type;
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			if (body != null) {
				out.write(body);
			}
		}
	}

	String answer(String name, Map<String, String> q) {
		switch (name) {
		case "Channel_List":
			return channels(q.get("id"));
		case "Sug_Add":
			for (String key : new String[] { "obj.cid", "obj.relation", "obj.title", "obj.content" }) {
				if (q.getOrDefault(key, "").isEmpty()) {
					return "0";
				}
			}
			feedback.add(q);
			return "1";
		case "User_Login":
			Map<String, String> user = find("user", "name", q.get("name"));
			return user != null && user.get("password").equals(q.get("password")) ? user.get("id") : "0";
		case "User_Pass":
			user = find("user", "id", q.get("uid"));
			if (user == null || !user.get("password").equals(q.get("obj.password"))) {
				return "0";
			}
			if (q.getOrDefault("password", "").length() < 6) {
				return "-1";
			}
			user.put("password", q.get("password"));
			return "1";
		}
		String kind = name.replaceFirst("_.*", "").toLowerCase();
		Map<String, String> item = find(kind, "id", q.get("id"));
		if (name.endsWith("_Page") && item != null) {
			return "<html><body><h1>" + item.get("title") + "</h1><p>" + item.getOrDefault("content", "") + "</p></body></html>";
		}
		if (!name.endsWith("_List") || find(kind, "kind", kind) == null) {
			return null;
		}
		int size = Integer.parseInt(q.get("size")), page = Integer.parseInt(q.get("page"));
		return records.stream()
				.filter(r -> r.get("kind").equals(kind) && r.get("chid").equals(q.get("id"))
						&& (q.get("type") == null || q.get("type").equals(r.get("type"))))
				.skip((long) (page - 1) * size).limit(size).map(r -> json(r, null))
				.collect(Collectors.joining(",", "[", "]"));
	}

	private String channels(String parent) {
		return records.stream().filter(r -> r.get("kind").equals("channel") && r.get("parent").equals(parent))
				.map(r -> json(r, channels(r.get("chid")))).collect(Collectors.joining(",", "[", "]"));
	}

	private Map<String, String> find(String kind, String key, String value) {
		return records.stream().filter(r -> r.get("kind").equals(kind) && value != null && value.equals(r.get(key))).findFirst()
				.orElse(null);
	}

	private String json(Map<String, String> record, String son) {
		return record.entrySet().stream()
				.map(e -> "\"" + e.getKey() + "\":\"" + (e.getValue().startsWith("/") ? base() + e.getValue().substring(1) : e.getValue())
						.replace("\\", "\\\\").replace("\"", "\\\"") + "\"")
				.collect(Collectors.joining(",", "{", son == null ? "}" : ",\"son\":" + son + "}"));
	}

	public static void main(String[] args) throws IOException {
		System.out.println(new MobiSoftStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080).base());
	}
}
