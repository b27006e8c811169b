/*
 * Robolectric tests of CSLSessionHandler's keep-alive of a playback session against a local
 * HttpServer. The server records each request's method and body fields and answers PUTs with
 * queued status codes. When the queue is empty it answers 460, and for a queued 0 it drops the
 * connection. The handler's requests arrive while the test thread only sleeps, so the tests wait
 * on the recorded list and on the session id kept in shared preferences. onError events from the
 * player view collect in errors, which is read after the main looper is idled.
 */
package com.alneren.video.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.alneren.video.players.alneren.AlnerenPlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.csl.SessionDetails;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/** The session server is a local HTTP stand-in that answers each PUT with the next queued code. */
@RunWith(RobolectricTestRunner.class)
public class CSLSessionHandlerTest {

    private HttpServer server;
    /**
     * Entries of the form "METHOD sessionId userId siteType"; written on the server's thread and
     * read by the test, hence copy-on-write.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Codes for successive PUTs, read under a lock on the queue itself; tests fill it before
     * creating the handler.
     */
    private final ArrayDeque<Integer> putCodes = new ArrayDeque<>();
    private final Context context = RuntimeEnvironment.getApplication();
    private final AlnerenPlayerView player = new AlnerenPlayerView(context);
    private final List<Map<String, Object>> errors = new CopyOnWriteArrayList<>();

    {
        // JUnit builds a new instance for each test, so each test gets fresh lists and its own
        // listener.
        player.addEventListener(event -> {
            if (event.name().equals("onError")) {
                errors.add(event.data());
            }
        });
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port; the source builds its base URL from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler serves any path under this prefix.
        server.createContext("/sessionmanagement/sessions/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // Malformed JSON or a missing sessionId or userId is recorded as "bad body"; a
                // missing siteType is recorded as an empty string.
                JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                requests.add(exchange.getRequestMethod() + " " + body.getString("sessionId") + " "
                        + body.getString("userId") + " " + body.optString("siteType"));
            } catch (Exception e) {
                requests.add("bad body");
            }
            // Requests other than PUT, such as DELETE, always get 200.
            int code = 200;
            if (exchange.getRequestMethod().equals("PUT")) {
                synchronized (putCodes) {
                    Integer next = putCodes.poll();
                    // With an empty queue each PUT gets 460, which is all the first test ever
                    // sends back.
                    code = next != null ? next : 460;
                }
            }
            if (code == 0) {
                // the connection drops without an answer
                exchange.close();
                return;
            }
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private VideoSource source(String sessionId, int ttl) {
        Map<String, Object> context = new HashMap<>();
        context.put("siteType", "app");
        // The session details point at the local server, and the context's siteType "app" is what
        // the server records last.
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return new VideoSource(new HashMap<>(), context, null, null, null, null, null, null,
                new SessionDetails(baseUrl, sessionId, ttl), null, null, null, null, null, null, null,
                null, null, 512 | 1024 | 8192 | 32768);
    }

    /**
     * Waits until count requests are recorded or 60 seconds pass, then 200 ms more so any extra
     * request shows up in the exact-list assertions.
     */
    private void awaitRequests(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (requests.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
    }

    /**
     * Polls until the stored session id equals the expected one, with null meaning none is stored,
     * or 60 seconds pass, and returns what is stored.
     */
    private String awaitStoredSession(String sessionId) throws InterruptedException {
        SharedPreferences prefs = context.getSharedPreferences("USER_SESSION_PREF", Context.MODE_PRIVATE);
        long end = System.currentTimeMillis() + 60_000;
        while (!Objects.equals(prefs.getString("SESSION_ID_KEY", null), sessionId) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return prefs.getString("SESSION_ID_KEY", null);
    }

    @Test
    public void threeRefusedExtensionsEndTheSession() throws Exception {
        long start = System.nanoTime();
        new CSLSessionHandler("u1", source("s1", 3), player);

        awaitRequests(4);
        // a ttl of 3 seconds polls every second
        assertTrue(System.nanoTime() - start >= 3_000_000_000L);
        // Three refused PUTs, then a DELETE of the same session.
        assertEquals(List.of("PUT s1 u1 app", "PUT s1 u1 app", "PUT s1 u1 app", "DELETE s1 u1 app"),
                requests);
        // The onError is posted to the main looper, so it is delivered only when the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
        assertEquals("INVALID_SESSION", errors.get(0).get("errorCode"));
        assertNull(awaitStoredSession(null));
    }

    @Test
    public void anExtendedSessionStartsItsRetriesAfresh() throws Exception {
        // The first six PUTs get these codes in turn, and the seventh finds the queue empty and
        // gets 460; the eighth request is the DELETE.
        putCodes.addAll(List.of(460, 460, 200, 500, 460, 460));
        new CSLSessionHandler("u1", source("s2", 0), player);

        awaitRequests(8);
        assertEquals(8, requests.size());
        assertEquals("DELETE s2 u1 app", requests.get(7));
        for (int i = 0; i < 7; i++) {
            assertEquals("PUT s2 u1 app", requests.get(i));
        }
    }

    @Test
    public void aDroppedExtensionRequestLeavesThePollingGoing() throws Exception {
        // The first PUT's connection drops, and three refused PUTs follow before the DELETE.
        putCodes.addAll(List.of(0, 460, 460, 460));
        new CSLSessionHandler("u1", source("s4", 0), player);

        awaitRequests(5);
        assertEquals(List.of("PUT s4 u1 app", "PUT s4 u1 app", "PUT s4 u1 app", "PUT s4 u1 app", "DELETE s4 u1 app"),
                requests);
    }

    @Test
    public void aStaleSessionOfAnEarlierPlayerIsDeleted() throws Exception {
        // commit writes at once, so the handler finds the earlier id when it starts.
        context.getSharedPreferences("USER_SESSION_PREF", Context.MODE_PRIVATE).edit()
                .putString("SESSION_ID_KEY", "old").commit();
        putCodes.add(200);
        new CSLSessionHandler("u1", source("s3", 300), player);

        awaitRequests(1);
        // Within the wait, the only request is the DELETE of the stored id.
        assertEquals(List.of("DELETE old u1 app"), requests);
        assertEquals("s3", awaitStoredSession("s3"));
    }
}
