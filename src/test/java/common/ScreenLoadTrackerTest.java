package common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import o.EventsEndpoint;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Track an event: a screen load tracked for the in-house tracker reaches the events endpoint (a local server). */
@RunWith(RobolectricTestRunner.class)
public class ScreenLoadTrackerTest {
    private EventsEndpoint endpoint;

    @After
    public void stopServer() {
        endpoint.close();
    }

    @Test
    public void aScreenLoadReachesTheEventsEndpointThroughTheInHouseTracker() throws Exception {
        endpoint = new EventsEndpoint();
        endpoint.registerInHouseTracker();

        ScreenLoadTracker.loadScreen("MatchCenter", Collections.singletonMap("matchId", "42"));

        String batch = endpoint.received.poll(5, TimeUnit.SECONDS);
        assertNotNull("the screen load never reached the events endpoint", batch);
        assertTrue(batch, batch.contains("\"eventName\":\"ScreenLoaded\""));
        assertTrue(batch, batch.contains("\"ScreenName\":\"MatchCenter\"") && batch.contains("\"matchId\":\"42\""));
    }
}
