/*
 * Runnable base class that runs execute and routes any Exception it throws into an optional
 * TaskCompletionSource, failing the linked task. Without a source, the exception is dropped.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {
    private final TaskCompletionSource taskSource;

    @Override
    public final void run() {
        // Only Exception is caught, so an Error still propagates out of run.
        try {
            execute();
        } catch (Exception e) {
            fail(e);
        }
    }

    protected abstract void execute();

    public final void fail(Exception exception) {
        TaskCompletionSource taskCompletionSource = this.taskSource;
        if (taskCompletionSource != null) {
            // trySetException does nothing if the task has already completed, so a late failure
            // does not throw.
            taskCompletionSource.trySetException(exception);
        }
    }

    /**
     * Leaves taskSource null, which turns fail into a no-op.
     */
    TaskRunnable() {
        this.taskSource = null;
    }

    public TaskRunnable(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    final TaskCompletionSource getTaskSource() {
        return this.taskSource;
    }
}
