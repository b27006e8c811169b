/*
 * Keeps a running count, min, max and mean of recorded values for each listener and pushes every
 * new snapshot to that listener. record stores the value as the latest and folds it into every
 * listener's stats. A newly added listener starts from an empty snapshot and at once receives the
 * latest value if one exists. All map access holds the listeners map's lock.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RunningStats implements StatsRecorder {
    /**
     * NaN means nothing has been recorded yet, so addListener skips the first update.
     */
    private double lastValue = Double.NaN;
    /**
     * Insertion order fixes the order in which publish notifies listeners; adding an existing
     * listener again resets its snapshot.
     */
    private final Map<StatsListener, StatsSnapshot> listeners = new LinkedHashMap();

    @Override
    public void record(double value) {
        synchronized (this.listeners) {
            this.lastValue = value;
            publish(value);
        }
    }

    @Override
    public void addListener(StatsListener listener) {
        synchronized (this.listeners) {
            double value = this.lastValue;
            this.listeners.put(listener, StatsSnapshot.Companion.empty());
            if (!Double.isNaN(value)) {
                update(listener, value);
            }
        }
    }

    private final void publish(double value) {
        synchronized (this.listeners) {
            for (StatsListener listener : this.listeners.keySet()) {
                update(listener, value);
            }
        }
    }

    private final void update(StatsListener listener, double value) {
        StatsSnapshot current = this.listeners.get(listener);
        if (current == null) {
            current = StatsSnapshot.Companion.empty();
        }
        int newCount = current.getCount() + 1;
        // Mean is rebuilt from count times mean, e.g. count 2 and mean 3 with value 6 gives
        // (2*3+6)/3 = 4; onStats runs under the lock, before the map holds the new snapshot.
        StatsSnapshot newStats = new StatsSnapshot(newCount, Math.min(value, current.getMin()), Math.max(value, current.getMax()), ((((double) current.getCount()) * current.getMean()) + value) / ((double) newCount));
        listener.onStats(newStats);
        synchronized (this.listeners) {
            this.listeners.put(listener, newStats);
        }
    }
}
