package o;

import io.reactivexport.internal.disposables.e;

import java.util.concurrent.TimeUnit;

/**
 * Worker that tracks its own tasks so disposing it cancels all of them at once.
 */
final class ScheduledWorker extends TaskScheduler.Worker {
    private final WorkScheduler scheduler;
    volatile boolean disposed;
    private final DisposableTask immediateTasks;
    private final DisposableSet timedTasks;
    private final DisposableTask tasks;

    ScheduledWorker(WorkScheduler scheduler) {
        this.scheduler = scheduler;
        this.immediateTasks = new DisposableTask();
        this.timedTasks = new DisposableSet();
        this.tasks = new DisposableTask();
        // Both containers join tasks, so one dispose on tasks reaches immediate and delayed work.
        this.tasks.add(this.immediateTasks);
        this.tasks.add(this.timedTasks);
    }

    @Override
    public DisposableHandle schedule(Runnable runnable) {
        // After disposal nothing is scheduled; the shared e.INSTANCE handle is returned instead.
        if (this.disposed) {
            return e.INSTANCE;
        }
        return this.scheduler.scheduleTask(runnable, 0, TimeUnit.MILLISECONDS, this.immediateTasks);
    }

    @Override
    public DisposableHandle scheduleDelayed(Runnable runnable, long delay, TimeUnit unit) {
        if (this.disposed) {
            return e.INSTANCE;
        }
        return this.scheduler.scheduleTask(runnable, delay, unit, this.timedTasks);
    }

    public void dispose() {
        // Calls after the flag is set do nothing.
        if (!this.disposed) {
            this.disposed = true;
            this.tasks.dispose();
        }
    }

    public boolean isDisposed() {
        return this.disposed;
    }
}
