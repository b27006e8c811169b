/*
 * Subscribes a collector to the shared analytics event bus, then drives one VideoSessionAnalytics
 * through a start, one reported event and two closes, and checks that exactly three events were
 * posted, in order. The subscriber is removed in a finally block because the bus is a singleton
 * that every test in the run shares.
 */
package app;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

/** Playback analytics: a session posts its start, the events reported in it, and its end once. */
public class VideoSessionAnalyticsTest {
    @Test
    public void aSessionPostsItsEventsUntilClosed() {
        List<AnalyticsEvent> posted = new ArrayList<>();
        // A Kotlin Function1 called from Java must return a value, so the lambda returns
        // Unit.INSTANCE after recording the event.
        Function1<AnalyticsEvent, Unit> subscriber = event -> {
            posted.add(event);
            return Unit.INSTANCE;
        };
        AnalyticsEventBus.getInstance().subscribe(subscriber);
        try {
            VideoSessionAnalytics analytics = new VideoSessionAnalytics(null, new SessionEventListener() {
            });
            Map<String, Object> session = new HashMap<>();
            session.put("matchId", "42");
            analytics.startSession(true, session, new HashMap<>());
            Map<String, Object> bitrate = new HashMap<>();
            bitrate.put("bitrate", 800000);
            analytics.sendEvent("bitrateChanged", bitrate);
            analytics.close(new HashMap<>());
            // The repeated close and the event sent after it must post nothing: the expected count
            // of 3 is the start, bitrateChanged and a single end.
            analytics.close(new HashMap<>());
            analytics.sendEvent("afterClose", new HashMap<>());

            assertEquals(3, posted.size());
            assertEquals("videoSessionStarted", posted.get(0).getName());
            assertEquals("startAnalyticsSession", posted.get(0).getProperties().get("eventFlow"));
            // a reported event carries the session's data
            assertEquals("42", posted.get(1).getProperties().get("matchId"));
            assertEquals("videoSessionEnd", posted.get(2).getName());
        } finally {
            AnalyticsEventBus.getInstance().unsubscribe(subscriber);
        }
    }
}
