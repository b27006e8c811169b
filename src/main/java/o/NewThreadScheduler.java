/*
 * An RxJava Scheduler whose createWorker builds a new NewThreadWorker from the held thread factory
 * on every call. The no-argument constructor passes in one shared RxThreadFactory, built once when
 * the class loads, with the RxNewThreadScheduler name prefix and the clamped priority.
 */
package o;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler {
    private static final RxThreadFactory THREAD_FACTORY;
    final ThreadFactory threadFactory;

    static {
        // The priority comes from a system property and is clamped to 1..10, default 5. For
        // example, 15 becomes 10 and 0 becomes 1.
        int max = Math.max(1, Math.min(10, Integer.getInteger("rx2.newthread-priority", 5).intValue()));
        THREAD_FACTORY = new RxThreadFactory("RxNewThreadScheduler", max);
    }

    public NewThreadScheduler() {
        this(THREAD_FACTORY);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Scheduler.Worker createWorker() {
        // No worker is reused; every call gets a fresh one.
        return new NewThreadWorker(this.threadFactory);
    }
}
