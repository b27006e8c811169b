// Stand-in for the Giphy API (an outside service, not reachable here): a small HTTP server on
// 127.0.0.1 answering the grid's requests (/v1/{gifs|stickers}/search and /trending, /v2/emoji) from
// the media a test adds, and a media's lookup by id (/v1/gifs/{id}); a search matches the media
// whose title holds the query. The setting
// d11.giphyUrl (a system property) points the app's content requests at it.
package com.giphy.sdk.core.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class GiphyApiStandIn {
    private final Map<String, List<JsonObject>> media = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final HttpServer server;

    public GiphyApiStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public GiphyApiStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Adds a media of a kind (gifs, stickers or emoji). */
    public synchronized void addMedia(String kind, String id, String title, String url, int width, int height) {
        JsonObject original = new JsonObject();
        original.addProperty("url", url);
        original.addProperty("width", String.valueOf(width));
        original.addProperty("height", String.valueOf(height));
        JsonObject images = new JsonObject();
        images.add("original", original);
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("type", kind.equals("stickers") ? "sticker" : kind.equals("emoji") ? "emoji" : "gif");
        item.addProperty("title", title);
        item.add("images", images);
        media.computeIfAbsent(kind, k -> new ArrayList<>()).add(item);
    }

    /** The paths and queries asked so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /**
     * No api_key is checked here, whereas the Giphy API refuses a request that comes without one.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String[] parts = path.split("/");
        JsonArray data = new JsonArray();
        JsonObject reply = new JsonObject();
        int status = 200;
        synchronized (this) {
            requests.add(exchange.getRequestURI().toString());
            String kind = path.equals("/v2/emoji") ? "emoji" : parts.length == 4 ? parts[2] : "";
            String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            if (kind.equals("gifs") && !parts[3].equals("search") && !parts[3].equals("trending")) {
                status = 404;
                for (JsonObject item : media.getOrDefault(kind, new ArrayList<>())) {
                    if (item.get("id").getAsString().equals(parts[3])) {
                        reply.add("data", item);
                        status = 200;
                    }
                }
            } else if (!media.containsKey(kind) && !kind.equals("gifs") && !kind.equals("stickers") && !kind.equals("emoji")) {
                status = 404;
            } else {
                // Only offset is read, so every matching item past it comes back in one reply,
                // whereas the Giphy API also takes a limit and pages its results by it.
                int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
                List<JsonObject> all = media.getOrDefault(kind, new ArrayList<>());
                for (int i = offset; i < all.size(); i++) {
                    JsonObject item = all.get(i);
                    if (!path.endsWith("/search") || item.get("title").getAsString().toLowerCase(Locale.ROOT).contains(q)) {
                        data.add(item);
                    }
                }
            }
        }
        // The reply holds only data, whereas the Giphy API's replies also carry pagination and
        // meta objects.
        if (!reply.has("data")) {
            reply.add("data", data);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
