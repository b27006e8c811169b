package app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.NewEvents;
import com.sun.net.httpserver.HttpServer;
import common.AppService;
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
import org.robolectric.RuntimeEnvironment;

/** Perf events: an event the tracker takes reaches the events endpoint (a local server), with the user's stored properties. */
@RunWith(RobolectricTestRunner.class)
public class PerfEventTrackerTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("d11.baseUrl");
    }

    @Test
    public void aPerfEventReachesTheEventsEndpoint() throws Exception {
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
        System.setProperty("d11.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        AppService appService = ServiceFactory.getInstance().appService.get();
        appService.getConfig().putBoolean("is_perf_events_enabled", true);

        PerfEventTracker tracker = new PerfEventTracker(app, () -> null, appService, app.getDeviceInfo());
        tracker.initialize();
        tracker.onUserStateUpdated(new UserState(Collections.singletonMap("userSegment", "3")));
        assertTrue(tracker.sendEvent(new NewEvents("Match Joined").addProperty("userSegment", "x").addProperty("matchId", "42")));

        String batch = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("the perf event never reached the events endpoint", batch);
        assertTrue(batch, batch.contains("\"eventName\":\"MatchJoined\""));
        assertTrue(batch, batch.contains("\"matchId\":\"42\"") && batch.contains("\"userSegment\":3"));
    }
}
