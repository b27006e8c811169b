/*
 * Builds the app's HTTP client through NetworkModule against a local HttpServer and checks what it
 * does with a 401. It may renew the token once and resend, or end the session with a 403 when the
 * renewal fails or the cool-off setting blocks it, and a GraphQL answer can reach that same end.
 * Each test that needs a server calls apiAgainstLocalServer first. That starts the server, points
 * d11.baseUrl at it and stores token-1 and refresh-1 before the module and client are built. The
 * handler records Authorization headers in tokens and renewal bodies in refreshes, which the
 * assertions read, and stop clears the property and the server. The last three tests call
 * NetworkModule.parseErrorOrNull directly on bodies, with no server.
 */
package com.app.dream11.di.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.exception.ApolloHttpException;
import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery;
import com.app.dream11.model.ErrorModel;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import common.Device;
import common.Settings;
import kotlin.Pair;
import o.DeviceProvider;
import o.NetworkClientFactory;
import o.NetworkInfrastructure;

import static org.robolectric.Shadows.shadowOf;

/**
 * How the API client reads an error body (the GraphQL "errors" shape, the REST "error" shape, or
 * neither), and how it answers a call the server refuses for its session token.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {
    /**
     * CopyOnWriteArrayList because the server's handler thread adds entries while the test thread
     * reads them.
     */
    private final List<String> tokens = new CopyOnWriteArrayList<>();
    private final List<String> refreshes = new CopyOnWriteArrayList<>();
    /**
     * A GraphQL answer whose errors entry carries status 401, the operation fetchMe in its path,
     * and an error with MsgCode, MsgTitle and MsgText. It serves as both the /graphql answer and
     * the parseErrorOrNull input.
     */
    private static final String NAMED_AUTH_ERROR = "{\"errors\":[{\"path\":[\"fetchMe\"],\"status\":401,"
            + "\"error\":{\"MsgCode\":\"AUTH\",\"MsgTitle\":\"Login\",\"MsgText\":\"Session expired\"}}]}";
    private HttpServer server;
    private NetworkModule module;
    private NetworkClientFactory.NetworkClient client;

    // a screen an earlier test class resumed would get the session-expired dialog
    @Before
    public void noScreen() {
        common.ErrorHandler.getInstance().setCurrentActivity(null);
    }

    @After
    public void stop() {
        System.clearProperty("d11.baseUrl");
        // Each test starts its own server on a fresh port; stop(0) closes it without waiting for
        // open exchanges.
        if (server != null) server.stop(0);
    }

    /**
     * The API as the service graph builds it, against a local server that answers "/refreshToken"
     * with refreshStatus and refreshBody, "/graphql" with a GraphQL auth error naming its operation,
     * and every other call 200 for "Bearer token-2" and 401 else.
     */
    private HttpInterface apiAgainstLocalServer(int refreshStatus, String refreshBody) throws IOException {
        // Port 0 lets the system pick a free port, which is read back below for d11.baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler for every path, branching on the request path; it reads the request body
        // first so renewal bodies can be kept.
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (exchange.getRequestURI().getPath().equals("/refreshToken")) {
                refreshes.add(body);
                answer(exchange, refreshStatus, refreshBody);
            } else if (exchange.getRequestURI().getPath().equals("/graphql")) {
                // /graphql always answers HTTP 200, so an auth failure there can come only from
                // the body.
                answer(exchange, 200, NAMED_AUTH_ERROR);
            } else {
                String token = exchange.getRequestHeaders().getFirst("Authorization");
                tokens.add(token);
                // Only token-2 is accepted, so every call sent with token-1 gets 401 and only a
                // renewed token gets through.
                answer(exchange, "Bearer token-2".equals(token) ? 200 : 401, "{}");
            }
        });
        server.start();
        // Set before the module is built, so the client built from it talks to this server.
        System.setProperty("d11.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        // The stored tokens the client starts from: token-1 is sent on the first call, and
        // refresh-1 is expected inside the renewal body.
        settings().setAuthToken("token-1");
        settings().putString("refresh_token", "refresh-1");
        module = new NetworkModule(RuntimeEnvironment.getApplication(),
                com.app.dream11.dream11.DreamApplication.getInstance().getAppDataProvider().getEventData());
        client = module.networkClient(
                module.getDeviceInfo(RuntimeEnvironment.getApplication()), new NetworkInfrastructure(RuntimeEnvironment.getApplication()));
        // The supplier hands Retrofit the one client built above, whose session handling the tests
        // exercise.
        return module.getHttpInterface(() -> module.getRetrofit(() -> client));
    }

    private static Settings settings() {
        // The same settings store the client writes, so a renewed or cleared token can be read
        // back here.
        return DeviceProvider.getInstance(RuntimeEnvironment.getApplication()).getDatabase().getSettings();
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        // sendResponseHeaders needs the exact byte length, so the body is encoded before the
        // headers are sent.
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Test
    public void aCallRefusedForItsTokenRenewsTheTokenOnceAndIsSentAgainWithIt() throws Exception {
        HttpInterface api = apiAgainstLocalServer(200, "{\"accessToken\":\"token-2\"}");

        // The caller sees only the final answer: 200 after the client renewed the token and
        // resent.
        assertEquals(200, api.init().execute().code());

        // Exactly two sends: the refused one with token-1, then the resend with token-2.
        assertEquals(List.of("Bearer token-1", "Bearer token-2"), tokens);
        assertEquals(1, refreshes.size());
        // The renewal body names the stored refresh token; passing the body as the assert message
        // shows it on a mismatch.
        assertTrue(refreshes.get(0), refreshes.get(0).contains("\"refreshToken\":\"refresh-1\""));
        assertEquals("token-2", settings().getAuthToken());
    }

    @Test
    public void aRefusedRenewalEndsTheSessionAndIsNotTriedAgain() throws Exception {
        HttpInterface api = apiAgainstLocalServer(401, "{}");

        // The renewal's 401 reaches the caller as a 403.
        assertEquals(403, api.init().execute().code());
        // Idling runs work posted to the main thread, after which the stored token is expected to
        // be gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(settings().getAuthToken());
        // A second call is refused as well, and refreshes stays at one: after the failed renewal,
        // no further renewal is sent.
        assertEquals(403, api.init().execute().code());

        assertEquals(1, refreshes.size());
    }

    /** The config's cool-off (token_req_cool_off_in_millis) counts from the client's start: a call refused within it ends the session unrenewed. */
    @Test
    public void aCallRefusedWithinTheConfigsCoolOffEndsTheSessionWithoutARenewal() throws Exception {
        // Written before apiAgainstLocalServer builds the client, and removed in finally so other
        // tests renew normally.
        settings().putLong("token_req_cool_off_in_millis", 60_000);
        try {
            HttpInterface api = apiAgainstLocalServer(200, "{\"accessToken\":\"token-2\"}");

            // A renewal would succeed here, so the 403 and the empty refreshes list come from the
            // cool-off alone.
            assertEquals(403, api.init().execute().code());
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(List.of(), refreshes);
            assertNull(settings().getAuthToken());
        } finally {
            settings().remove("token_req_cool_off_in_millis");
        }
    }

    @Test
    public void aRefusedRenewalAfterAGraphqlAuthErrorNamingItsOperationEndsTheSession() throws Exception {
        // Only the setup is needed: server, tokens, module and client; the returned API goes
        // unused.
        apiAgainstLocalServer(401, "{}");
        Device device = module.getDeviceInfo(RuntimeEnvironment.getApplication());
        // The GraphQL client is built from the socket chain on the same client, so its refused
        // call runs through the same renewal.
        ApolloClient graphql = module.getSocketChain(
                module.getAnchor(new NetworkInfrastructure(RuntimeEnvironment.getApplication())), client, device).getApolloClient();
        CompletableFuture<ApolloException> failure = new CompletableFuture<>();

        // The HTTP status is 200, so the 403 below comes from the client reading the named auth
        // error in the body.
        graphql.query(new ChatAuthParamsQuery()).enqueue(new ApolloCall.Callback<ChatAuthParamsQuery.Data>() {
            @Override
            public void onResponse(com.apollographql.apollo.api.Response<ChatAuthParamsQuery.Data> response) {
                // A response completes with null, so the code check below throws instead of
                // passing.
                failure.complete(null);
            }

            @Override
            public void onFailure(ApolloException e) {
                failure.complete(e);
            }
        });

        // Waits up to 60 seconds for the callback, which runs off the test thread.
        assertEquals(403, ((ApolloHttpException) failure.get(60, TimeUnit.SECONDS)).code());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(settings().getAuthToken());
        assertEquals(1, refreshes.size());
    }

    @Test
    public void aGraphqlErrorGivesItsStatusMessageAndOperation() {
        // With HTTP 200 and the GraphQL body, the status 401, MsgCode, MsgText and the path's
        // fetchMe are taken from the errors entry.
        Pair<ErrorModel, Boolean> parsed = NetworkModule.parseErrorOrNull(200, NAMED_AUTH_ERROR, "https://api/graphql");

        // The Boolean is true for this GraphQL-shaped error and false in the REST and no-error
        // cases below.
        assertTrue(parsed.getSecond());
        ErrorModel.Error error = parsed.getFirst().getError();
        assertEquals(401, error.getHttpCode());
        assertEquals("AUTH", error.getMsgCode());
        assertEquals("Session expired", error.getMsgText());
        assertEquals("fetchMe", error.getApiEndPoint());
    }

    @Test
    public void aRestErrorWinsOverGraphqlErrors() {
        // Both keys are present; with error set and errors empty, the second value is false.
        String body = "{\"error\":{\"msgCode\":\"E1\",\"msgText\":\"bad\"},\"errors\":[]}";

        assertFalse(NetworkModule.parseErrorOrNull(400, body, "https://api/games").getSecond());
    }

    @Test
    public void bodiesThatAreNoErrorAreNotUnderstood() {
        // null, text that is not JSON, a GraphQL success and an empty errors array must each give
        // a null model and false.
        for (String body : new String[]{null, "not json", "{\"data\":{}}", "{\"errors\":[]}"}) {
            Pair<ErrorModel, Boolean> parsed = NetworkModule.parseErrorOrNull(500, body, "https://api/graphql");
            assertNull(parsed.getFirst());
            assertFalse(parsed.getSecond());
        }
    }
}
