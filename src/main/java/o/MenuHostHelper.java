/*
 * Samples this process's CPU time by reading its /proc stat file on one scheduled worker thread.
 * Each reading converts clock ticks to microseconds and is appended to the public samples queue
 * for other code to drain. start runs sampling at a fixed rate: a repeat call with the same period
 * leaves the running task in place, and a different period cancels it and reschedules. stop
 * cancels the periodic task, and collectOnce queues a single immediate reading. Nothing is
 * scheduled by start when the tick rate is unknown (-1 or 0) or the period is not positive.
 */
package o;

import android.os.Build;
import android.system.Os;
import android.system.OsConstants;

import com.google.firebase.perf.util.Timer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MenuHostHelper {
    /**
     * Equals 1,000,000 and is used by toMicros.
     */
    private static final long MICROS_PER_SECOND;
    private final long clockTicks;
    /**
     * With a single thread, periodic and one-off readings never run concurrently.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Holds -1 whenever no periodic task is active; start compares against it to decide whether to
     * reschedule.
     */
    private long periodMs = -1;
    private ScheduledFuture samplingTask = null;
    /**
     * Concurrent because the worker thread appends while other threads read.
     */
    public final ConcurrentLinkedQueue<NestedScrollingChild2> samples = new ConcurrentLinkedQueue<>();
    private final String statPath;

    static {
        forceSetFactory2.$values();
        MICROS_PER_SECOND = TimeUnit.SECONDS.toMicros(1);
    }

    MenuHostHelper() {
        // Built once from this process's id, for example "/proc/1234/stat".
        this.statPath = "/proc/" + Integer.toString(android.os.Process.myPid()) + "/stat";
        this.clockTicks = readClockTicks();
    }

    public void start(long period, Timer gaugeMetadata) {
        // A tick rate of -1 (before API 21) or 0 would make toMicros meaningless, so sampling is
        // skipped entirely.
        if (this.clockTicks != -1 && this.clockTicks != 0 && !isNonPositive(period)) {
            if (this.samplingTask != null) {
                if (this.periodMs != period) {
                    stop();
                    schedulePeriodic(period, gaugeMetadata);
                    return;
                }
                return;
            }
            schedulePeriodic(period, gaugeMetadata);
        }
    }

    public void stop() {
        if (this.samplingTask != null) {
            // false lets an in-progress reading finish rather than interrupting its file read.
            this.samplingTask.cancel(false);
            this.samplingTask = null;
            this.periodMs = -1;
        }
    }

    public void collectOnce(Timer timer) {
        scheduleOnce(timer);
    }

    private void schedulePeriodic(long period, Timer gaugeMetadata) {
        synchronized (this) {
            try {
                this.periodMs = period;
                // Initial delay 0 takes the first reading immediately, then once every period
                // milliseconds.
                this.samplingTask = this.executor.scheduleAtFixedRate(() -> {
                    NestedScrollingChild2 sample = readSample(gaugeMetadata);
                    if (sample != null) {
                        samples.add(sample);
                    }
                }, 0, period, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                // If the executor refuses the task, it is dropped silently and the caller is not
                // told.
                e.getMessage();
            }
        }
    }

    private void scheduleOnce(Timer gaugeMetadata) {
        synchronized (this) {
            try {
                this.executor.schedule(() -> {
                    NestedScrollingChild2 sample = readSample(gaugeMetadata);
                    if (sample != null) {
                        samples.add(sample);
                    }
                }, 0, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                e.getMessage();
            }
        }
    }

    // Samples this process's user and system CPU time from its stat file.
    private NestedScrollingChild2 readSample(Timer gaugeMetadata) {
        // Without a timer there is no timestamp, so no sample is produced.
        if (gaugeMetadata == null) {
            return null;
        }
        try {
            BufferedReader reader = new BufferedReader(new FileReader(this.statPath));
            try {
                // The timestamp is taken before the file line is parsed.
                long now = gaugeMetadata.values();
                // Fields are split on single spaces; indexes 13 to 16 are utime, stime, cutime and
                // cstime.
                String[] tokens = reader.readLine().split(" ");
                long uTime = Long.parseLong(tokens[13]);
                long cuTime = Long.parseLong(tokens[15]);
                long sTime = Long.parseLong(tokens[14]);
                long csTime = Long.parseLong(tokens[16]);
                // System time adds the process's own and its waited-for children's kernel ticks;
                // user time does the same for user-mode ticks.
                NestedScrollingChild2 sample = (NestedScrollingChild2) NestedScrollingChild2.valueOf().Instrument(now).$values(toMicros(sTime + csTime)).values(toMicros(uTime + cuTime)).Instrument();
                reader.close();
                return sample;
            } catch (Throwable th) {
                reader.close();
                throw th;
            }
        } catch (IOException e) {
            e.getMessage();
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException | NullPointerException e2) {
            e2.getMessage();
        }
        return null;
    }

    private static long readClockTicks() {
        if (Build.VERSION.SDK_INT >= 21) {
            return Os.sysconf(OsConstants._SC_CLK_TCK);
        }
        return -1;
    }

    private long toMicros(long ticks) {
        // With 100 ticks per second, 250 ticks gives 2.5 s, which is 2,500,000 microseconds.
        return Math.round(((double) ticks) / ((double) this.clockTicks) * ((double) MICROS_PER_SECOND));
    }

    public static boolean isNonPositive(long period) {
        return period <= 0;
    }
}
