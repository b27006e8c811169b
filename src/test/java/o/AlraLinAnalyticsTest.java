/*
 * Runs a local HTTP server as the analytics endpoint and checks that events tracked after
 * JsSide.startThePaymentSdk are POSTed to /contentListener as JSON with an events array. Each
 * event carries the merchant params it was given plus device params such as osName and appName.
 * The server records each request as method, path and body in a bounded queue, and nextPostedEvent
 * reads from that queue. Setup points the system property at the server and clears the
 * process-wide instance, and teardown clears the instance, the application holder and the property
 * again, so no test starts with another test's SDK state.
 */
package o;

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

import core.NetBankingAssistTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Once the SDK is set up, each tracked event is posted with the device params to /contentListener. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class AlraLinAnalyticsTest {

    /**
     * Holds at most four unread posts; add on a full ArrayBlockingQueue throws in the server's
     * handler thread, so any further posts would not be recorded.
     */
    private final BlockingQueue<String> posts = new ArrayBlockingQueue<>(4);
    private HttpServer server;

    @Before
    public void startTheAnalyticsEndpoint() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the URL property is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                posts.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                        + new String(body.readAllBytes(), StandardCharsets.UTF_8));
            }
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("alralin.analyticsUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        AlraLinAnalytics.setInstance(null); // process-wide: an earlier test may have set it up
    }

    @After
    public void stopTheAnalyticsEndpoint() {
        AppHolder.setApplication(null);
        AlraLinAnalytics.setInstance(null);
        System.clearProperty("alralin.analyticsUrl");
        server.stop(0);
    }

    @Test
    public void trackedEventIsPostedWithMerchantAndDeviceParams() throws Exception {
        // Tracked before the SDK is started; the test later accepts exactly one post and nothing
        // more within half a second, so this event must not be posted on its own.
        AlraLinAnalytics.Companion.trackEvent("BEFORE_INIT", AlraLinAnalytics.Companion.buildMerchantParams("m", "a", "u", "o", 1.0));
        JsSide.startThePaymentSdk();
        AlraLinAnalytics.Companion.trackEvent("UPI_COLLECT", AlraLinAnalytics.Companion.buildMerchantParams("m1", "a1", "user-9", "order-3", 99.5));

        // Only the first event of the first post is read, and it must be the one tracked after
        // start-up.
        JsonObject event = nextPostedEvent();
        assertEquals("UPI_COLLECT", event.get("name").getAsString());
        JsonObject params = event.getAsJsonObject("params");
        assertEquals("user-9", params.get("userID").getAsString());
        // A delta of 0.0 asks for an exact match, which holds because 99.5 is exactly
        // representable as a double.
        assertEquals(99.5, params.get("amount").getAsDouble(), 0.0);
        assertEquals("Android", params.get("osName").getAsString());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), params.get("appName").getAsString());
        // No second post may arrive within 500 ms.
        assertEquals(null, posts.poll(500, TimeUnit.MILLISECONDS));
    }

    /** Net banking assist events are posted with the merchant params and the bank code they are about. */
    @Test
    public void passwordAssistDisplayedCarriesTheBankCode() throws Exception {
        JsSide.startThePaymentSdk();
        AuthModel authModel = new Gson().fromJson(
                "{\"merchantKey\":\"m\",\"accountKey\":\"a\",\"orderNumber\":\"o1\",\"customer\":{\"id\":\"c1\"}}",
                AuthModel.class);

        NetBankingAssistTracker.INSTANCE.trackPasswordAssistDisplayed(authModel, "HDFC");

        JsonObject event = nextPostedEvent();
        assertEquals("PasswordAssistDisplayed", event.get("name").getAsString());
        JsonObject params = event.getAsJsonObject("params");
        assertEquals("c1", params.get("userID").getAsString());
        // Checked with has before get, so a missing bank code fails with the whole params object
        // in the message rather than a NullPointerException.
        assertTrue(params.toString(), params.has("bankCode"));
        assertEquals("HDFC", params.get("bankCode").getAsString());
    }

    private JsonObject nextPostedEvent() throws InterruptedException {
        String post = posts.poll(60, TimeUnit.SECONDS);
        // String.valueOf makes a null post, meaning nothing arrived within 60 seconds, fail with
        // "null" as the message.
        assertTrue(String.valueOf(post), post != null && post.startsWith("POST /contentListener "));
        // Strips the "POST /contentListener " prefix, parses the rest as a JSON object, and
        // returns element 0 of its events array.
        return JsonParser.parseString(post.substring("POST /contentListener ".length()))
                .getAsJsonObject().getAsJsonArray("events").get(0).getAsJsonObject();
    }
}
