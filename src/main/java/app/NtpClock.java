/*
 * A SyncedClock that prefers the time reported by an NtpService and falls back to a FallbackClock.
 * `currentTime` uses the fallback wall time when the service returns null, while `nanoTime` always
 * comes from the fallback clock. Refresh and forced sync are passed straight to the service.
 */
package app;

public final class NtpClock implements SyncedClock {
    private final NtpService ntpService;
    private final FallbackClock fallbackClock;

    public NtpClock(NtpService ntpService, FallbackClock fallbackClock) {
        this.ntpService = ntpService;
        this.fallbackClock = fallbackClock;
    }

    @Override public long wallTime() {
        return SyncedClock.DefaultImpls.wallTime(this);
    }

    @Override public void refreshAfterSync() {
        ntpService.refresh();
    }

    @Override public void forceClockSync() {
        ntpService.forceSync();
    }

    @Override public long nanoTime() {
        return fallbackClock.nanoTime();
    }

    /** Uses the fallback clock while the NTP service has no time. */
    @Override public ClockTime currentTime() {
        ClockTime currentTimeTick = ntpService.currentTime();

        if (currentTimeTick == null) {
            // Readings taken from the fallback clock carry null as their second ClockTime
            // argument.
            currentTimeTick = new ClockTime(fallbackClock.wallTime(), null);
        }

        return currentTimeTick;
    }
}
