/*
 * Starts a SessionProfiler, posts a START session state, and waits up to 60 s for at least two
 * memory samples and one battery sample. After FINISH is posted it waits 1.2 s and requires the
 * memory sample count to be unchanged. samples reads one kind's sample count while holding the
 * timeline's lock.
 */
package com.instabug.library.sessionprofiler;

import static org.junit.Assert.assertTrue;

import com.instabug.library.core.eventbus.SessionStateEventBus;
import com.instabug.library.internal.contentprovider.InstabugApplicationProvider;
import com.instabug.library.model.session.SessionState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** While a session runs, the profiler samples the device into the session's timeline. */
@RunWith(RobolectricTestRunner.class)
public class SessionProfilerTest {

    /**
     * Counts the entries in the "timeline" array that toJson nests under the given kind, here
     * "memory" or "battery".
     */
    private static int samples(SessionProfiler profiler, String kind) throws Exception {
        // the ticks add samples under the timeline's lock
        synchronized (profiler.getTimeline()) {
            return profiler.getTimeline().toJson().getJSONObject(kind).getJSONArray("timeline").length();
        }
    }

    @Test
    public void sessionIsSampledUntilItFinishes() throws Exception {
        InstabugApplicationProvider.init(RuntimeEnvironment.getApplication());
        SessionProfiler profiler = new SessionProfiler();
        profiler.start();

        SessionStateEventBus.getInstance().post(SessionState.START);
        long end = System.currentTimeMillis() + 60_000;
        // The loop ends when both counts are reached or at the deadline; the assertions below
        // recheck the counts so a timeout still fails.
        while ((samples(profiler, "memory") < 2 || samples(profiler, "battery") < 1) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        SessionStateEventBus.getInstance().post(SessionState.FINISH);

        JSONObject timeline = profiler.getTimeline().toJson();
        assertTrue(timeline.toString(), timeline.getJSONObject("memory").getJSONArray("timeline").length() >= 2);
        assertTrue(timeline.toString(), timeline.getJSONObject("battery").getJSONArray("timeline").length() >= 1);
        int samples = timeline.getJSONObject("memory").getJSONArray("timeline").length();
        // The 1.2 s pause gives any sampling still running time to add a memory sample, which
        // would make after exceed samples.
        Thread.sleep(1200);
        int after = profiler.getTimeline().toJson().getJSONObject("memory").getJSONArray("timeline").length();
        assertTrue("no sampling after the session finished", after == samples);
    }
}
