/*
 * Feeds frame timestamps in nanoseconds to a FrameDropDetector with a 16_666 threshold and checks
 * the small and large drop totals on the UiTraceHandler in microseconds. A 50 ms gap is expected
 * to count as a small drop and an 800 ms gap as a large one.
 */
package com.instabug.apm.uitrace;

import static org.junit.Assert.assertEquals;

import com.instabug.apm.handler.uitrace.UiTraceHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Frame gaps over the threshold reach the UI trace as small or large drops. */
@RunWith(RobolectricTestRunner.class)
public class FrameDropDetectorTest {

    @Test
    public void reportsGapsOverTheThreshold() throws Exception {
        UiTraceHandler handler = new UiTraceHandler();
        FrameDropDetector detector = new FrameDropDetector(handler, 16_666f);
        detector.start();
        detector.doFrame(1_000_000_000L);
        detector.doFrame(1_016_000_000L); // 16 ms: on time
        // 1_066_000_000 minus 1_016_000_000 is 50_000_000 ns, which is 50_000 µs, the expected
        // small drop total.
        detector.doFrame(1_066_000_000L); // 50 ms
        // 800_000_000 ns is 800_000 µs, the expected large drop total.
        detector.doFrame(1_866_000_000L); // 800 ms: frozen
        detector.stop();

        // The totals are polled until both match or 60 s pass, so the assertions then report
        // whatever values were reached.
        long deadline = System.currentTimeMillis() + 60_000;
        while ((handler.getSmallDropsDuration() != 50_000L || handler.getLargeDropsDuration() != 800_000L)
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(50_000L, handler.getSmallDropsDuration());
        assertEquals(800_000L, handler.getLargeDropsDuration());
    }
}
