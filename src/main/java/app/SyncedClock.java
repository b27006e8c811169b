package app;

/**
 * A clock whose wall time is synced over NTP (app.NtpClock); nanoTime is monotonic.
 */
public interface SyncedClock {
    long wallTime();

    void refreshAfterSync();

    void forceClockSync();

    long nanoTime();

    ClockTime currentTime();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** The wall time of the clock's current time. */
        public static long wallTime(SyncedClock clock) {
            return clock.currentTime().getWallTime();
        }
    }
}
