/*
 * Parses OS ANR trace text with TraceMigrator, which returns a pair: the report and the thread
 * list. In parse, the fourth argument is the thread limit and the fifth is the frame limit. The
 * first test uses a header, four threads and a trailing waiting-channels section, and expects the
 * main thread as the error, the terminated thread counted but not listed, and the threads beyond
 * the limit of 2 dropped. The second test caps a five-frame main thread at 2 frames.
 */
package com.instabug.bganr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An OS ANR trace becomes the report: the main thread's stack as the error, the other threads within the limit;
 * only the DALVIK THREADS section is read (the header and the sections after its end marker are no threads).
 */
@RunWith(RobolectricTestRunner.class)
public class TraceMigratorTest {

    /**
     * Only the lines between "DALVIK THREADS" and the end marker are expected to yield threads;
     * the header and the waiting-channels section must not.
     */
    private static final String TRACE =
            "----- pid 4821 at 2026-12-17 09:00:00.000 -----\n"
            + "Cmd line: com.example\n"
            + "Build fingerprint: 'example/x86:14'\n"
            + "\n"
            + "DALVIK THREADS (4):\n"
            + "\"main\" prio=5 tid=1 Blocked\n"
            + "  | group=\"main\" sCount=1\n"
            + "  at com.example.Store.load(Store.java:42)\n"
            + "  at com.example.MainActivity.onResume(MainActivity.java:17)\n"
            + "\n"
            + "\"worker-1\" prio=5 tid=12 Waiting\n"
            + "  at java.lang.Object.wait(Native Method)\n"
            + "\n"
            + "\n"
            + "\"finished\" prio=5 tid=13 Terminated\n"
            + "  at com.example.Job.run(Job.java:3)\n"
            + "\n"
            + "\"worker-2\" prio=5 tid=14 Runnable\n"
            + "  at com.example.Job.run(Job.java:9)\n"
            + "\n"
            + "----- end 4821 -----\n"
            + "\n"
            + "----- Waiting Channels: pid 4821 at 2026-12-17 09:00:00.000 -----\n"
            + "sysTid=4821 futex_wait_queue\n"
            + "\n";

    @Test
    public void traceBecomesErrorAndThreads() throws Exception {
        // The thread limit is 2 and the frame limit is 10, so no frame is dropped in this trace.
        Pair result = new TraceMigrator().parse(
                new ByteArrayInputStream(TRACE.getBytes(StandardCharsets.UTF_8)),
                "ANR in background", "ANRError", 2, 10);

        JSONObject report = (JSONObject) result.getFirst();
        JSONArray threads = (JSONArray) result.getSecond();
        JSONObject error = report.getJSONObject("error");
        assertEquals("ANR in background", error.getString("name"));
        // The location is the first frame's file and line.
        assertEquals("Store.java:42", error.getString("location"));
        // The stack trace starts with the exception name, followed by each frame as a line
        // beginning with a tab and "at".
        assertTrue(error.getString("stackTrace").startsWith("ANRError\n\t at com.example.Store.load(Store.java:42)"));
        assertEquals("main", report.getJSONObject("thread").getString("threadName"));
        // The "finished" thread is Terminated, so it is counted here and left out of the list.
        assertEquals(1, report.getInt("terminatedThreads"));
        // Three threads remain: main, worker-1 and worker-2. With a limit of 2, worker-2 is the
        // one dropped.
        assertEquals(1, report.getInt("droppedThreads"));
        assertEquals(2, threads.length());
        assertTrue(threads.getJSONObject(0).getJSONObject("thread").getBoolean("isMain"));
        // Threads keep the order in which they appear in the trace, with main first.
        assertEquals("worker-1", threads.getJSONObject(1).getJSONObject("thread").getString("threadName"));
    }

    /** A thread longer than the frame limit keeps the first frames and counts all the others as dropped. */
    @Test
    public void framesPastTheLimitAreCountedAsDropped() throws Exception {
        // This trace has no header and starts directly at DALVIK THREADS.
        String trace = "DALVIK THREADS (1):\n"
                + "\"main\" prio=5 tid=1 Blocked\n"
                + "  at com.example.A.a(A.java:1)\n"
                + "  at com.example.B.b(B.java:2)\n"
                + "  at com.example.C.c(C.java:3)\n"
                + "  at com.example.D.d(D.java:4)\n"
                + "  at com.example.E.e(E.java:5)\n"
                + "\n"
                + "----- end 4821 -----\n";
        // With a frame limit of 2, only the first two of the five frames are kept.
        Pair result = new TraceMigrator().parse(
                new ByteArrayInputStream(trace.getBytes(StandardCharsets.UTF_8)), "ANR in background", "ANRError", 2, 2);

        JSONObject main = ((JSONArray) result.getSecond()).getJSONObject(0).getJSONObject("thread");
        // The kept frames are A and B, each a line beginning with a tab and "at" and ending in a
        // newline.
        assertEquals("\t at com.example.A.a(A.java:1)\n\t at com.example.B.b(B.java:2)\n", main.getString("stackTrace"));
        // 5 frames minus the 2 kept leaves 3 dropped.
        assertEquals(3, main.getInt("droppedFrames"));
    }
}
