/*
 * An okio Timeout that passes every setting, query and deadline check of its overridden methods to
 * a replaceable delegate. Callers can swap the underlying timeout through setDelegate and keep the
 * same object.
 */
package app;

import java.io.IOException;
import okio.Timeout;
import java.util.concurrent.TimeUnit;

public class ForwardingTimeLimit extends Timeout {
    private Timeout delegate;

    public final Timeout delegate() {
        return this.delegate;
    }

    public ForwardingTimeLimit(Timeout delegate) {
        super();

        NullChecks.checkParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * Rejects a null delegate before the field changes, and returns this so the call can be
     * chained.
     */
    public final ForwardingTimeLimit setDelegate(Timeout delegate) {
        NullChecks.checkParameter(delegate, "delegate");
        this.delegate = delegate;
        return this;
    }

    @Override
    public Timeout timeout(long duration, TimeUnit timeUnit) {
        NullChecks.checkParameter(timeUnit, "unit");
        // Returns the delegate's own return value, so a chained call after this one configures the
        // delegate, not this wrapper.
        return this.delegate.timeout(duration, timeUnit);
    }

    @Override
    public long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }

    @Override
    public Timeout deadlineNanoTime(long deadline) {
        return this.delegate.deadlineNanoTime(deadline);
    }

    @Override
    public Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public void throwIfReached() throws IOException {
        this.delegate.throwIfReached();
    }
}
