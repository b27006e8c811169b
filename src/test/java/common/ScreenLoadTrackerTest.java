package common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.dream11.integration.EventTracker;
import com.sun.net.httpserver.HttpServer;
import events.BatchConfig;
import events.EventsMediator;
import events.GlobalPropsConfig;
import events.GlobalPropsManager;
import events.HttpEventsRepository;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import shared.AnalyticsComponent;
import shared.InHouseTracker;

/** Track an event: a screen load tracked for the in-house tracker reaches the events endpoint (a local server). */
@RunWith(RobolectricTestRunner.class)
public class ScreenLoadTrackerTest {
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aScreenLoadReachesTheEventsEndpointThroughTheInHouseTracker() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "Success".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        GlobalPropsConfig config = new GlobalPropsConfig(false, false, false, new BatchConfig(1, 300L), new BatchConfig(0, 30_000L));
        EventsMediator mediator = new EventsMediator(new HttpEventsRepository(url, null, new okhttp3.OkHttpClient()), new GlobalPropsManager(), () -> config);
        AnalyticsComponent.Companion.getInstance().getAnalytics().getTrackerManager()
                .register(EventTracker.IN_HOUSE, new InHouseTracker(mediator));

        ScreenLoadTracker.loadScreen("MatchCenter", Collections.singletonMap("matchId", "42"));

        String batch = received.poll(5, TimeUnit.SECONDS);
        assertNotNull("the screen load never reached the events endpoint", batch);
        assertTrue(batch, batch.contains("\"eventName\":\"ScreenLoaded\""));
        assertTrue(batch, batch.contains("\"ScreenName\":\"MatchCenter\"") && batch.contains("\"matchId\":\"42\""));
    }
}
