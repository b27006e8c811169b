/*
 * Starts a loopback HTTP server whose /events handler queues each request body as a UTF-8 string
 * and answers 200 with a fixed body. startApp points the d11.baseUrl system property at that
 * server, builds a DreamApplication on the Robolectric base context, runs its onCreate and then
 * sets the is_perf_events_enabled config flag. A test constructs the endpoint, calls startApp and
 * then polls received. close stops the server and clears the property, so the next test does not
 * inherit either.
 */
package o;

import android.content.Context;
import android.content.ContextWrapper;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.robolectric.RuntimeEnvironment;

/** A local events endpoint for the tracker tests: it answers "Success" and keeps each batch it is sent. */
public final class EventsEndpoint implements AutoCloseable {
    /**
     * The server's handler thread fills this queue and the test thread reads it, so a blocking
     * queue lets a test wait with poll and a timeout instead of spinning.
     */
    public final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final HttpServer server;

    public EventsEndpoint() throws IOException {
        // Port 0 makes the system choose a free port, which url reads back from the bound address.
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

    /**
     * Starts another app with this endpoint as its API, perf events on: the in-house tracker that the start
     * registers sends here.
     */
    public void startApp() throws Exception {
        System.setProperty("d11.baseUrl", url());
        DreamApplication app = new DreamApplication();
        // attachBaseContext is protected on ContextWrapper, so it is reached by reflection to give
        // the new application a base context before onCreate runs on it.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
        ServiceFactory.getInstance().appService.get().getConfig().putBoolean("is_perf_events_enabled", true);
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("d11.baseUrl");
    }
}
