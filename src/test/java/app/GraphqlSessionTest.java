package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import common.Settings;
import o.DeviceProvider;
import okhttp3.Request;
import okhttp3.Response;

/** The video GraphQL session: a request answered 401 refreshes the access token and is sent again with it. */
@RunWith(RobolectricTestRunner.class)
public class GraphqlSessionTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void anUnauthorizedRequestRefreshesTheTokenAndIsRetried() throws Exception {
        List<String> refreshBodies = new CopyOnWriteArrayList<>();
        List<String> apiTokens = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", exchange -> {
            refreshBodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer(exchange, 200, "{\"data\":{\"refreshToken\":{\"__typename\":\"Token\",\"accessToken\":\"new-token\"}}}");
        });
        server.createContext("/passes", exchange -> {
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            apiTokens.add(token);
            answer(exchange, "new-token".equals(token) ? 200 : 401, "new-token".equals(token) ? "{\"passes\":[]}" : "{}");
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Context context = RuntimeEnvironment.getApplication();
        Settings settings = DeviceProvider.getInstance(context).getDatabase().getSettings();
        settings.putString("access_token", "old-token");
        settings.putString("refresh_token", "refresh-1");

        GraphqlSession session = new GraphqlSession();
        session.initialize(context, "", true, base + "/graphql");
        try (Response response = session.okHttpClient.newCall(new Request.Builder().url(base + "/passes").build()).execute()) {
            assertEquals(200, response.code());
            assertEquals("{\"passes\":[]}", response.body().string());
        }

        assertEquals(List.of("old-token", "new-token"), apiTokens);
        assertEquals(1, refreshBodies.size());
        assertTrue(refreshBodies.get(0), refreshBodies.get(0).contains("\"refreshToken\":\"refresh-1\""));
        assertEquals("new-token", settings.getString("access_token", ""));
    }

    private static void answer(com.sun.net.httpserver.HttpExchange exchange, int code, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
