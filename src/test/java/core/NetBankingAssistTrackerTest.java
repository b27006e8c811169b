package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alralin.commons.AuthModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import com.garmeza.react.JsSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import o.AlraLinAnalytics;
import o.AppHolder;

/** Net banking assist events are posted with the merchant params and the bank code they are about. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class NetBankingAssistTrackerTest {

    @Test
    public void passwordAssistDisplayedCarriesTheBankCode() throws Exception {
        BlockingQueue<String> posts = new ArrayBlockingQueue<>(4);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                posts.add(new String(body.readAllBytes(), StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("alralin.analyticsUrl", "http://127.0.0.1:" + server.getAddress().getPort());
            AlraLinAnalytics.setInstance(null); // process-wide: an earlier test may have set it up
            JsSide.startThePaymentSdk();
            AuthModel authModel = new Gson().fromJson(
                    "{\"merchantKey\":\"m\",\"accountKey\":\"a\",\"orderNumber\":\"o1\",\"customer\":{\"id\":\"c1\"}}",
                    AuthModel.class);

            NetBankingAssistTracker.INSTANCE.trackPasswordAssistDisplayed(authModel, "HDFC");

            String post = posts.poll(60, TimeUnit.SECONDS);
            assertTrue(String.valueOf(post), post != null);
            JsonObject event = JsonParser.parseString(post)
                    .getAsJsonObject().getAsJsonArray("events").get(0).getAsJsonObject();
            assertEquals("PasswordAssistDisplayed", event.get("name").getAsString());
            JsonObject params = event.getAsJsonObject("params");
            assertEquals("c1", params.get("userID").getAsString());
            assertTrue(params.toString(), params.has("bankCode"));
            assertEquals("HDFC", params.get("bankCode").getAsString());
        } finally {
            AppHolder.setApplication(null);
            AlraLinAnalytics.setInstance(null);
            System.clearProperty("alralin.analyticsUrl");
            server.stop(0);
        }
    }
}
