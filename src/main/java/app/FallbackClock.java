package app;

/**
 * The device clock app.NtpClock falls back on: wall time while no NTP time is there, and always
 * its monotonic nanoTime.
 */
public interface FallbackClock {
    long wallTime();

    long nanoTime();
}
