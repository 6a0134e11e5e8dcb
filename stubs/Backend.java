/*
 * Stand-in for the app's backend, which can't be had here. It serves what the app calls,
 * POST /backend/api/updateDeviceToken with the form fields device_type, user_type and device_token,
 * on 127.0.0.1: keeps the tokens it was sent in memory, prints each registration and answers
 * {"status": ..., "message": ...}. Run: java stubs/Backend.java [port] (8080 by default).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {
    /** device_token to "device_type/user_type", for every token registered since the start. */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/backend/api/updateDeviceToken", Backend::updateDeviceToken);
        server.start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/backend/api/");
    }

    private static void updateDeviceToken(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, false, "POST only");
            return;
        }
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String token = form.get("device_token");
        if (token == null || token.isEmpty()) {
            answer(exchange, 200, false, "device_token is required");
            return;
        }
        boolean known = tokens.put(token, form.get("device_type") + "/" + form.get("user_type")) != null;
        System.out.println("Registered " + tokens.get(token) + " token " + token);
        answer(exchange, 200, true, (known ? "Token updated" : "Token saved") + ", " + tokens.size() + " registered");
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, int code, boolean status, String message) throws IOException {
        byte[] json = ("{\"status\":" + status + ",\"message\":\"" + message + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }
}
