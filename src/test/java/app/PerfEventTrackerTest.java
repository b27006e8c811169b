/*
 * Sends perf events through PerfEventTracker to EventsEndpoint and reads the batches that endpoint
 * receives. EventsEndpoint is a local server whose URL is set as the d11.baseUrl system property.
 * The first test checks how event names and properties are shaped. The second sets a batching
 * duration of 600 and shows that the app leaving the foreground still sends a waiting event. stop
 * closes the endpoint, clears the property, and publishes, fetches and activates a batching
 * duration of 3 so that later tests start from it.
 */
package app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigBackend;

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
import org.robolectric.Robolectric;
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
        RemoteConfigBackend.publish("analytics_events_batching_duration", 3L);
        FirebaseRemoteConfig.getInstance().fetch(0L);
        FirebaseRemoteConfig.getInstance().activate();
    }

    @Test
    public void aPerfEventReachesTheEventsEndpoint() throws Exception {
        endpoint = new EventsEndpoint();
        System.setProperty("d11.baseUrl", endpoint.url());
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        AppService appService = ServiceFactory.getInstance().appService.get();
        // Turns perf events on in the app config before the tracker is built.
        appService.getConfig().putBoolean("is_perf_events_enabled", true);

        PerfEventTracker tracker = new PerfEventTracker(app, () -> null, appService, app.getDeviceInfo());
        tracker.initialize();
        // The stored user property userSegment is "3". It replaces the event's own "x" for the
        // same key and is sent as the number 3.
        tracker.onUserStateUpdated(new UserState(Collections.singletonMap("userSegment", "3")));
        assertTrue(tracker.sendEvent(new NewEvents("Match Joined").addProperty("userSegment", "x").addProperty("matchId", "42")));

        String batch = endpoint.received.poll(60, TimeUnit.SECONDS);
        assertNotNull("the perf event never reached the events endpoint", batch);
        // The event name arrives with its space removed: "Match Joined" becomes "MatchJoined".
        assertTrue(batch, batch.contains("\"eventName\":\"MatchJoined\""));
        assertTrue(batch, batch.contains("\"matchId\":\"42\"") && batch.contains("\"userSegment\":3"));
    }

    /**
     * The SDK made by an event before any screen is shown (at the start) sees the app leave after a
     * screen: the event waiting in the batch then goes out, long before the batch's timer.
     */
    @Test
    public void anEventWaitingWhenTheAppLeavesIsSentThoughTheSdkWasMadeBeforeAnyScreen() throws Exception {
        endpoint = new EventsEndpoint();
        System.setProperty("d11.baseUrl", endpoint.url());
        // A duration of 600 instead of the 3 restored in stop, published and activated before the
        // tracker starts. The batch timer alone then cannot explain the event being sent during
        // this test.
        RemoteConfigBackend.publish("analytics_events_batching_duration", 600L);
        FirebaseRemoteConfig.getInstance().fetch(0L);
        FirebaseRemoteConfig.getInstance().activate();
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        AppService appService = ServiceFactory.getInstance().appService.get();
        appService.getConfig().putBoolean("is_perf_events_enabled", true);
        PerfEventTracker tracker = new PerfEventTracker(app, () -> null, appService, app.getDeviceInfo());
        tracker.initialize();
        tracker.sendEvent(new NewEvents("Match Joined"));
        // the event waits in the batch of the SDK it made
        java.lang.reflect.Field made = PerfEventSdk.Companion.class.getDeclaredField("mediator");
        made.setAccessible(true);
        java.lang.reflect.Field entries = events.EventsMediator.class.getDeclaredField("entries");
        entries.setAccessible(true);
        java.util.Collection<?> waiting = (java.util.Collection<?>) entries.get(made.get(PerfEventSdk.Companion));
        // Waits up to a minute until the event sits in the batch, so the send seen below comes
        // from the app leaving.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && waiting.isEmpty(); ) {
            Thread.sleep(10);
        }

        // Creating, showing, pausing and stopping an activity takes the app to the background,
        // which is when the waiting batch is expected to go out.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();

        String sent = "";
        // Batches are polled half a second at a time and joined, since the event may arrive in any
        // batch within the minute.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !sent.contains("MatchJoined"); ) {
            String batch = endpoint.received.poll(500, TimeUnit.MILLISECONDS);
            if (batch != null) sent += batch;
        }
        assertTrue("the waiting event was not sent when the app left: " + sent, sent.contains("\"eventName\":\"MatchJoined\""));
    }
}
