package o;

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
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import shared.AnalyticsComponent;
import shared.InHouseTracker;

/** Load timings: a component's load is recorded with its time stamp and sent to the events endpoint (a local server). */
@RunWith(RobolectricTestRunner.class)
public class InterpolatorResTest {
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aComponentLoadIsSentWithItsTimeStamp() throws Exception {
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
        long before = System.currentTimeMillis();

        new InterpolatorRes().trackComponent("MatchCarousel", "load-7", "Lobby");

        String batch = received.poll(5, TimeUnit.SECONDS);
        assertNotNull("the component load never reached the events endpoint", batch);
        assertTrue(batch, batch.contains("\"eventName\":\"ComponentLoaded\"") && batch.contains("\"componentName\":\"MatchCarousel\""));
        assertTrue(batch, batch.contains("\"loadInstanceId\":\"load-7\"") && batch.contains("\"previousScreenName\":\"Lobby\""));
        java.util.regex.Matcher stamp = java.util.regex.Pattern.compile("\"timeStamp\":\"(\\d+)\"").matcher(batch);
        assertTrue(batch, stamp.find() && Long.parseLong(stamp.group(1)) >= before);
    }
}
