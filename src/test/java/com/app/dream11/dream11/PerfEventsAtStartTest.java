package com.app.dream11.dream11;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The start builds the perf events tracker: an in-house event the app sends reaches the events endpoint. */
@RunWith(RobolectricTestRunner.class)
public class PerfEventsAtStartTest {

    @Test
    public void anInHouseEventReachesThePerfEventsEndpoint() throws Exception {
        BlockingQueue<String> batches = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (exchange.getRequestURI().getPath().equals("/events")) batches.add(body);
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        DreamApplication started = (DreamApplication) RuntimeEnvironment.getApplication();
        try {
            System.setProperty("d11.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
            DreamApplication app = new DreamApplication();
            app.attachBaseContext(started.getBaseContext());
            app.onCreate();
            ServiceFactory.getInstance().appService.get().getConfig().putBoolean("is_perf_events_enabled", true);

            app.getAnalytics().getEventSender().trackEvent(
                    new NewEvents("Match Joined").addProperty("matchId", "42"), EventTracker.IN_HOUSE);

            String batch = batches.poll(10, TimeUnit.SECONDS);
            assertNotNull("no perf event reached the events endpoint", batch);
            assertTrue(batch, batch.contains("\"eventName\":\"MatchJoined\"") && batch.contains("\"matchId\":\"42\""));
        } finally {
            System.clearProperty("d11.baseUrl");
            server.stop(0);
        }
    }
}
