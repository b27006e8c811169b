package app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.NewEvents;
import common.AppService;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import o.EventsEndpoint;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Perf events: an event the tracker takes reaches the events endpoint (a local server), with the user's stored properties. */
@RunWith(RobolectricTestRunner.class)
public class PerfEventTrackerTest {
    private EventsEndpoint endpoint;

    @After
    public void stop() {
        endpoint.close();
        System.clearProperty("d11.baseUrl");
    }

    @Test
    public void aPerfEventReachesTheEventsEndpoint() throws Exception {
        endpoint = new EventsEndpoint();
        System.setProperty("d11.baseUrl", endpoint.url());
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        AppService appService = ServiceFactory.getInstance().appService.get();
        appService.getConfig().putBoolean("is_perf_events_enabled", true);

        PerfEventTracker tracker = new PerfEventTracker(app, () -> null, appService, app.getDeviceInfo());
        tracker.initialize();
        tracker.onUserStateUpdated(new UserState(Collections.singletonMap("userSegment", "3")));
        assertTrue(tracker.sendEvent(new NewEvents("Match Joined").addProperty("userSegment", "x").addProperty("matchId", "42")));

        String batch = endpoint.received.poll(60, TimeUnit.SECONDS);
        assertNotNull("the perf event never reached the events endpoint", batch);
        assertTrue(batch, batch.contains("\"eventName\":\"MatchJoined\""));
        assertTrue(batch, batch.contains("\"matchId\":\"42\"") && batch.contains("\"userSegment\":3"));
    }
}
