/*
 * Holds final references to a PerformanceMetric.Builder and an ApplicationProcessState and has no
 * other behavior.
 */
package o;

import com.google.firebase.perf.v1.ApplicationProcessState;

final class IteratorState
{
    protected final PerformanceMetric.Builder source;
    protected final ApplicationProcessState state;
    
    public IteratorState(final PerformanceMetric.Builder source, final ApplicationProcessState state) {
        this.source = source;
        this.state = state;
    }
}
