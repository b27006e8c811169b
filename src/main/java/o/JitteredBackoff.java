package o;

import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientReconnector;
import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

/**
 * Class to define exponential backoff for hivemq.
 */
public class JitteredBackoff implements MqttClientDisconnectedListener {

    private static final long     SMALL_1_NANOS  = TimeUnit.SECONDS.toNanos(1L);
    private static final long     SMALL_120_NANOS = TimeUnit.SECONDS.toNanos(120L);

    // Exponential backoff with min delay and max delay.
    private long              baseDelayNanos = SMALL_1_NANOS;

    private long              maxDelayNanos  = SMALL_120_NANOS;

    @Override
    public void onDisconnected(final MqttClientDisconnectedContext context) {
        // Disconnects started by the user return without touching the reconnector.
        if (context.getSource() == MqttDisconnectSource.USER) {
            return;
        }
        final MqttClientReconnector reconnector = context.getReconnector();
        // Doubles from 1s for each attempt in reconnector.getAttempts(), capped at 120s. Count 3 gives
        // 8s; count 7 gives 128s, which is capped to 120s.
        final long delay = (long) Math.min(baseDelayNanos * Math.pow(2, reconnector.getAttempts()), maxDelayNanos);
        final double maxJitter = delay / 4.0;
        // nextInt() can be negative or positive, so jitter lies between about -delay/4 and
        // +delay/4. An 8s delay becomes 6s to 10s.
        long jitterAmount = (long) ((maxJitter / Integer.MAX_VALUE) * ThreadLocalRandom.current().nextInt());
        reconnector.reconnect(true).delay(delay+jitterAmount, TimeUnit.NANOSECONDS);
    }
}
