/*
 * Adapts a Clock to TimeSource: millis returns clock.now(), and nanos scales that value, so nanos
 * has only millisecond resolution.
 */
package o;

import java.util.concurrent.TimeUnit;

public final class ClockTimeSource implements TimeSource {
    private final Clock clock;

    public ClockTimeSource(Clock clock) {
        NullChecks.checkNotNullParameter(clock, "clock");
        this.clock = clock;
    }

    @Override
    public long millis() {
        return this.clock.now();
    }

    @Override
    public long nanos() {
        return TimeUnit.MILLISECONDS.toNanos(millis());
    }
}
