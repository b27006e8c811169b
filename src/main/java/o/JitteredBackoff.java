package o;

import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

/**
 * Class to define exponential backoff for hivemq.
 */
public class JitteredBackoff implements PathInterpolatorCompat {

    private static final long     SMALL_1_NANOS  = TimeUnit.SECONDS.toNanos(1L);
    private static final long     SMALL_120_NANOS = TimeUnit.SECONDS.toNanos(120L);

    // Exponential backoff with min delay and max delay.
    private long              baseDelayNanos = SMALL_1_NANOS;

    private long              maxDelayNanos  = SMALL_120_NANOS;

    @Override
    public void $values(final getInitialSelectedText context) {
        // Disconnects started by the user return without touching the reconnector.
        if (context.$values() == MqttDisconnectSource.USER) {
            return;
        }
        final getInitialTextBeforeCursor reconnector = context.Instrument();
        // Doubles from 1s for each count in reconnector.values(), capped at 120s. Count 3 gives
        // 8s; count 7 gives 128s, which is capped to 120s.
        final long delay = (long) Math.min(baseDelayNanos * Math.pow(2, reconnector.values()), maxDelayNanos);
        final double maxJitter = delay / 4.0;
        // nextInt() can be negative or positive, so jitter lies between about -delay/4 and
        // +delay/4. An 8s delay becomes 6s to 10s.
        long jitterAmount = (long) ((maxJitter / Integer.MAX_VALUE) * ThreadLocalRandom.current().nextInt());
        reconnector.values(true).Instrument(delay+jitterAmount, TimeUnit.NANOSECONDS);
    }
}
