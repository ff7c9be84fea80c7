// Stand-in for the app's rates API server (the one RetrofitHelper points at): serves the GET entries
// of a JSON data file and keeps the push-device table with each device's notification choices.
package com.evlaza.egy_exc.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ApiStandIn {

    /** The Parameters fields, named as ParametersApi sends them. */
    private static final String[] CHOICES = {"news", "world_wide", "black_market", "banks_usd",
            "banks_eur", "banks_sar", "gold", "notif_audio"};

    private final Gson gson = new Gson();
    private final Map<String, JsonElement> entries = new HashMap<>();
    private final Map<String, Map<String, Integer>> devices = new HashMap<>();
    private final Map<String, Instant> checkIns = new HashMap<>();
    private final Set<String> cuts = new HashSet<>();
    private HttpServer server;

    public ApiStandIn(Path dataFile) throws IOException {
        this(Files.readString(dataFile));
    }

    /** json: the data file's text, one member per GET path. */
    public ApiStandIn(String json) {
        this(new Gson().fromJson(json, JsonObject.class));
    }

    public ApiStandIn(JsonObject data) {
        for (Map.Entry<String, JsonElement> e : data.entrySet()) entries.put(e.getKey(), e.getValue());
    }

    /** Serves on 127.0.0.1:port (0 = a free port) and returns the base URL, "http://127.0.0.1:PORT/". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Feeds or replaces the entry a GET of path answers; null json removes it (404). */
    public synchronized void put(String path, String json) {
        if (json == null) entries.remove(path);
        else entries.put(path, gson.fromJson(json, JsonElement.class));
    }

    /** Drops the connection halfway through the next answer to path, as a failing network does. */
    public synchronized void cut(String path) {
        cuts.add(path);
    }

    /** Adds a device with the default choices (every one on, tune 2) and returns its live choices. */
    public synchronized Map<String, Integer> addDevice(String token) {
        Map<String, Integer> choices = new LinkedHashMap<>();
        for (String name : CHOICES) choices.put(name, 1);
        choices.put("notif_audio", 2);
        devices.put(token, choices);
        return choices;
    }

    /** The device's live choices, or null when the token is unknown. */
    public synchronized Map<String, Integer> parameters(String token) {
        return devices.get(token);
    }

    /** When update_push_user_date.php last saw the token, or null. */
    public synchronized Instant lastCheckIn(String token) {
        return checkIns.get(token);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        boolean post = ex.getRequestMethod().equals("POST");
        Map<String, String> form = post
                ? decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                : decode(ex.getRequestURI().getRawQuery());
        String token = form.getOrDefault("device_token", "");
        String answer = null;
        if (!post && path.equals("api_parameters.php")) {
            if (devices.containsKey(token)) answer = gson.toJson(devices.get(token));
        } else if (!post) {
            if (entries.containsKey(path)) answer = entries.get(path).toString();
        } else if (path.equals("add_push_user_android_post.php")) {
            if (!token.isEmpty()) addDevice(token);
            answer = token.isEmpty() ? "0" : "1";
        } else if (path.equals("update_push_user_date.php")) {
            if (!token.isEmpty()) {
                if (!devices.containsKey(token)) addDevice(token);
                checkIns.put(token, Instant.now());
            }
            answer = token.isEmpty() ? "0" : "1";
        } else if (path.equals("update_push_user_android_post.php")) {
            Map<String, Integer> choices = devices.remove(form.getOrDefault("old_device_token", ""));
            if (choices != null) devices.put(token, choices);
            answer = choices == null ? "0" : "1";
        } else if (path.equals("set_parameters_post.php")) {
            Map<String, Integer> choices = devices.get(token);
            if (choices != null) {
                for (String name : CHOICES) {
                    if (form.containsKey(name)) choices.put(name, Integer.parseInt(form.get(name)));
                }
            }
            answer = choices == null ? "0" : "1";
        }
        if (answer == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body, 0, cuts.remove(path) ? body.length / 2 : body.length);
            }
        }
        ex.close();
    }

    private static Map<String, String> decode(String form) {
        Map<String, String> fields = new HashMap<>();
        if (form == null || form.isEmpty()) return fields;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** java ApiStandIn data.json [port] */
    public static void main(String[] args) throws IOException {
        ApiStandIn api = new ApiStandIn(Path.of(args[0]));
        System.out.println(api.start(args.length > 1 ? Integer.parseInt(args[1]) : 0));
    }
}
