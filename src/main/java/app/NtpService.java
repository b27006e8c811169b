package app;

/**
 * The NTP sync app.NtpClock reads: its time is null until a sync has given one.
 */
public interface NtpService {
    void refresh();

    void forceSync();

    ClockTime currentTime();
}
