package com.app.dream11.core.service.graphql;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's GraphQL backend (a game's server, not available here): a small HTTP
 * server on 127.0.0.1 that answers the operations the app sends from an in-memory store.
 * The store holds pending message requests (channel url -> sender guid) and channel members
 * (user guid -> channel urls); a test fills it through the add methods.
 */
public final class BackendStandIn {

    private final Gson gson = new Gson();
    private final Map<String, String> pendingRequests = new LinkedHashMap<>();
    private final Map<String, Set<String>> memberships = new LinkedHashMap<>();
    private final HttpServer server;

    public BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public BackendStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL of the server, e.g. http://127.0.0.1:41234/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void addMessageRequest(String channelUrl, String senderGuid) {
        pendingRequests.put(channelUrl, senderGuid);
    }

    public synchronized void addMember(String userGuid, String channelUrl) {
        memberships.computeIfAbsent(userGuid, k -> new LinkedHashSet<>()).add(channelUrl);
    }

    public synchronized boolean isMember(String userGuid, String channelUrl) {
        Set<String> channels = memberships.get(userGuid);
        return channels != null && channels.contains(channelUrl);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = gson.fromJson(body, JsonObject.class);
            String name = request.has("operationName") ? request.get("operationName").getAsString() : "";
            JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                    ? request.getAsJsonObject("variables") : new JsonObject();
            JsonObject data = answer(name, variables);
            if (data == null) {
                status = 400;
                reply.add("errors", gson.toJsonTree(new Object[]{
                        java.util.Collections.singletonMap("message", "Unknown operation " + name)}));
            } else {
                reply.add("data", data);
            }
        } catch (RuntimeException e) {
            status = 400;
            reply.add("errors", gson.toJsonTree(new Object[]{
                    java.util.Collections.singletonMap("message", String.valueOf(e.getMessage()))}));
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JsonObject answer(String operationName, JsonObject variables) {
        JsonObject data = new JsonObject();
        switch (operationName) {
            case "MessageRequestCountQuery":
                data.addProperty("messageRequestCount", pendingRequests.size());
                return data;
            case "AcceptMessageRequest": {
                String channelUrl = variables.get("channelUrl").getAsString();
                String guid = variables.get("guid").getAsString();
                boolean accepted = guid.equals(pendingRequests.get(channelUrl));
                if (accepted) {
                    pendingRequests.remove(channelUrl);
                    addMember(guid, channelUrl);
                }
                data.addProperty("acceptMessageRequestV2", accepted);
                return data;
            }
            case "ExitChannel": {
                Set<String> channels = memberships.remove(variables.get("userGuid").getAsString());
                data.addProperty("exitChannel", channels != null && !channels.isEmpty());
                return data;
            }
            default:
                return null;
        }
    }
}
