package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.factory.ServiceFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The start's refresh asks the local API for the user's experiments, and the variants become
 * readable where the app reads experiments.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigRefreshTest {

    @Test
    public void startRefreshesTheExperiments() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path);
            byte[] body = path.equals("/user/experiments")
                    ? "{\"experiments\":[{\"name\":\"should_enable_domain_monitoring\",\"variant\":\"show\"}]}"
                            .getBytes(StandardCharsets.UTF_8)
                    : "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        DreamApplication started = (DreamApplication) RuntimeEnvironment.getApplication();
        try {
            System.setProperty("d11.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
            DreamApplication app = new DreamApplication();
            app.attachBaseContext(started.getBaseContext());
            app.onCreate();

            for (int i = 0; i < 100 && !ServiceFactory.getInstance().accessor().experimentServices().getFlags()
                    .matches("should_enable_domain_monitoring", "show"); i++) {
                Thread.sleep(50);
            }
            assertTrue(requests.toString(), requests.contains("POST /user/experiments"));
            app.applyCertificateSettings();
            assertTrue(app.getSettings().getBoolean("certificate_transparency_experiment_enabled", false));
            assertEquals("GET /configData", requests.get(0));
        } finally {
            System.clearProperty("d11.baseUrl");
            server.stop(0);
        }
    }
}
