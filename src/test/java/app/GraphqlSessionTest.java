/*
 * Tests GraphqlSession's token handling against an in-process HTTP server on a free local port.
 * startSession serves a refresh endpoint at /graphql with a fixed answer, and a protected /passes
 * endpoint that accepts only the token new-token. It stores old-token and refresh-1 as the tokens
 * and initializes the session with the server's GraphQL URL. Each test calls /passes through the
 * session's OkHttp client. It then checks the response code, the Authorization values the server
 * saw, how many refresh requests arrived, and the access token left in settings.
 */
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
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import common.Settings;
import o.DeviceProvider;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The video GraphQL session: a request answered 401 refreshes the access token and is sent again
 * with it; a refused refresh answers the request 403.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphqlSessionTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Thread-safe lists, because the server's handler threads add to them while the test thread
     * reads them.
     */
    private final List<String> refreshBodies = new CopyOnWriteArrayList<>();
    private final List<String> apiTokens = new CopyOnWriteArrayList<>();
    private Settings settings;

    /**
     * A session against a local server that answers the refresh mutation with refreshCode and
     * refreshBody, and "/passes" 200 for "new-token" and 401 else; the stored access token is "old-token".
     */
    private GraphqlSession startSession(int refreshCode, String refreshBody) throws java.io.IOException {
        // Port 0 lets the system pick a free port, which base() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", exchange -> {
            refreshBodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer(exchange, refreshCode, refreshBody);
        });
        server.createContext("/passes", exchange -> {
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            apiTokens.add(token);
            // Any Authorization value other than new-token gets 401 with an empty JSON object. A
            // missing header counts too, since getFirst then yields null.
            answer(exchange, "new-token".equals(token) ? 200 : 401, "new-token".equals(token) ? "{\"passes\":[]}" : "{}");
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        settings = DeviceProvider.getInstance(context).getDatabase().getSettings();
        settings.putString("access_token", "old-token");
        settings.putString("refresh_token", "refresh-1");
        GraphqlSession session = new GraphqlSession();
        session.initialize(context, "", true, base() + "/graphql");
        return session;
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Test
    public void anUnauthorizedRequestRefreshesTheTokenAndIsRetried() throws Exception {
        GraphqlSession session = startSession(200, "{\"data\":{\"refreshToken\":{\"__typename\":\"Token\",\"accessToken\":\"new-token\"}}}");
        try (Response response = session.okHttpClient.newCall(new Request.Builder().url(base() + "/passes").build()).execute()) {
            assertEquals(200, response.code());
            assertEquals("{\"passes\":[]}", response.body().string());
        }

        // The first try carries old-token and is refused. The retry carries the refreshed
        // new-token, so exactly two calls reach /passes.
        assertEquals(List.of("old-token", "new-token"), apiTokens);
        assertEquals(1, refreshBodies.size());
        // The refresh request body must carry the stored refresh token; the assertion message
        // shows the body on failure.
        assertTrue(refreshBodies.get(0), refreshBodies.get(0).contains("\"refreshToken\":\"refresh-1\""));
        // The refreshed token is written back to settings.
        assertEquals("new-token", settings.getString("access_token", ""));
    }

    @Test
    public void aRefusedRefreshAnswersTheRequest403() throws Exception {
        GraphqlSession session = startSession(401, "{}");
        CompletableFuture<Integer> code = new CompletableFuture<>();
        // Enqueued rather than executed, with the code delivered through a future, so the test
        // waits at most a minute for the answer.
        session.okHttpClient.newCall(new Request.Builder().url(base() + "/passes").build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                code.completeExceptionally(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                code.complete(response.code());
                response.close();
            }
        });

        // The server answers 401 to both the API call and the refresh, yet the caller sees 403, so
        // the session produces that code when the refresh fails. No retry reaches /passes, and the
        // stored token stays old-token.
        assertEquals(403, (int) code.get(60, TimeUnit.SECONDS));
        assertEquals(List.of("old-token"), apiTokens);
        assertEquals(1, refreshBodies.size());
        assertEquals("old-token", settings.getString("access_token", ""));
    }

    private static void answer(com.sun.net.httpserver.HttpExchange exchange, int code, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // The content length is given in bytes, not characters, so it matches exactly what is
        // written.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
