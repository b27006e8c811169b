package o;

import com.app.dream11.integration.EventTracker;
import com.sun.net.httpserver.HttpServer;
import events.BatchConfig;
import events.EventsMediator;
import events.GlobalPropsConfig;
import events.GlobalPropsManager;
import events.HttpEventsRepository;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import shared.AnalyticsComponent;
import shared.InHouseTracker;

/** A local events endpoint for the tracker tests: it answers "Success" and keeps each batch it is sent. */
public final class EventsEndpoint implements AutoCloseable {
    public final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final HttpServer server;

    public EventsEndpoint() throws IOException {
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
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Registers the in-house tracker with a mediator that sends each event here at once. */
    public void registerInHouseTracker() {
        GlobalPropsConfig config = new GlobalPropsConfig(false, false, false, new BatchConfig(1, 300L), new BatchConfig(0, 30_000L));
        EventsMediator mediator = new EventsMediator(new HttpEventsRepository(url(), null, new okhttp3.OkHttpClient()), new GlobalPropsManager(), () -> config);
        AnalyticsComponent.Companion.getInstance().getAnalytics().getTrackerManager()
                .register(EventTracker.IN_HOUSE, new InHouseTracker(mediator));
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
