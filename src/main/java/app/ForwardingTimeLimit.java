package app;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ForwardingTimeLimit extends TimeLimit {
    private TimeLimit delegate;

    public final TimeLimit delegate() {
        return this.delegate;
    }

    public ForwardingTimeLimit(TimeLimit delegate) {
        super();

        NullChecks.checkParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    public final ForwardingTimeLimit setDelegate(TimeLimit delegate) {
        NullChecks.checkParameter(delegate, "delegate");
        this.delegate = delegate;
        return this;
    }

    @Override
    public TimeLimit timeout(long duration, TimeUnit timeUnit) {
        NullChecks.checkParameter(timeUnit, "unit");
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
    public TimeLimit deadlineNanoTime(long deadline) {
        return this.delegate.deadlineNanoTime(deadline);
    }

    @Override
    public TimeLimit clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public TimeLimit clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public void throwIfReached() throws IOException {
        this.delegate.throwIfReached();
    }
}
