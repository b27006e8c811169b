/*
 * Worker that passes each runnable to h.a along with one of two trackers: immediateTasks for
 * undelayed runs and timedTasks for delayed ones. Both trackers are added to tasks at
 * construction. dispose sets the flag and disposes tasks on its first call. After that, every
 * scheduling call returns e.INSTANCE without reaching h.
 */
package o;

import io.reactivexport.Scheduler;
import io.reactivexport.disposables.CompositeDisposable;
import io.reactivexport.disposables.Disposable;
import io.reactivexport.internal.disposables.e;
import io.reactivexport.internal.disposables.f;
import io.reactivexport.internal.schedulers.h;

import java.util.concurrent.TimeUnit;

final class ScheduledWorker extends Scheduler.c {
    private final h scheduler;
    /**
     * Volatile, so a dispose on one thread is seen by scheduling calls on another.
     */
    volatile boolean disposed;
    private final f immediateTasks;
    private final CompositeDisposable timedTasks;
    private final f tasks;

    ScheduledWorker(h scheduler) {
        this.scheduler = scheduler;
        this.immediateTasks = new f();
        this.timedTasks = new CompositeDisposable();
        this.tasks = new f();
        this.tasks.add(this.immediateTasks);
        this.tasks.add(this.timedTasks);
    }

    @Override
    public Disposable a(Runnable runnable) {
        if (this.disposed) {
            return e.INSTANCE;
        }
        // Undelayed work is sent as a delay of zero milliseconds, tracked by immediateTasks.
        return this.scheduler.a(runnable, 0, TimeUnit.MILLISECONDS, this.immediateTasks);
    }

    @Override
    public Disposable a(Runnable runnable, long delay, TimeUnit unit) {
        if (this.disposed) {
            return e.INSTANCE;
        }
        // Delayed work keeps the caller's delay and unit and is tracked by timedTasks instead.
        return this.scheduler.a(runnable, delay, unit, this.timedTasks);
    }

    public void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.tasks.dispose();
        }
    }

    public boolean isDisposed() {
        return this.disposed;
    }
}
