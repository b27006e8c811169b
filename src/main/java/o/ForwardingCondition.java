/*
 * Condition that forwards each await and signal call, with its arguments and return value
 * unchanged, to the Condition returned by delegate(). A subclass only supplies delegate() and
 * overrides any call it wants to change.
 */
package o;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;

public abstract class ForwardingCondition implements Condition {
    public void await() throws InterruptedException {
        delegate().await();
    }

    public boolean await(long j, TimeUnit timeUnit) throws InterruptedException {
        return delegate().await(j, timeUnit);
    }

    public void awaitUninterruptibly() {
        delegate().awaitUninterruptibly();
    }

    public long awaitNanos(long j) throws InterruptedException {
        return delegate().awaitNanos(j);
    }

    public boolean awaitUntil(Date date) throws InterruptedException {
        return delegate().awaitUntil(date);
    }

    public void signal() {
        delegate().signal();
    }

    public void signalAll() {
        delegate().signalAll();
    }

    /**
     * Called again for every forwarded operation. The result is not cached here.
     */
    protected abstract Condition delegate();
}
