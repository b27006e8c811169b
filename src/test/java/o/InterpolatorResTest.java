package o;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Load timings: a component's load is recorded with its time stamp and sent to the events endpoint (a local server)
 * through the in-house tracker that the app's start registers. */
@RunWith(RobolectricTestRunner.class)
public class InterpolatorResTest {
    private EventsEndpoint endpoint;

    @After
    public void stopServer() {
        endpoint.close();
    }

    @Test
    public void aComponentLoadIsSentWithItsTimeStamp() throws Exception {
        endpoint = new EventsEndpoint();
        endpoint.startApp();
        long before = System.currentTimeMillis();

        new InterpolatorRes().trackComponent("MatchCarousel", "load-7", "Lobby");

        String batch = endpoint.received.poll(60, TimeUnit.SECONDS);
        assertNotNull("the component load never reached the events endpoint", batch);
        assertTrue(batch, batch.contains("\"eventName\":\"ComponentLoaded\"") && batch.contains("\"componentName\":\"MatchCarousel\""));
        assertTrue(batch, batch.contains("\"loadInstanceId\":\"load-7\"") && batch.contains("\"previousScreenName\":\"Lobby\""));
        java.util.regex.Matcher stamp = java.util.regex.Pattern.compile("\"timeStamp\":\"(\\d+)\"").matcher(batch);
        assertTrue(batch, stamp.find() && Long.parseLong(stamp.group(1)) >= before);
    }
}
