/*
 * Runs dispatched tasks and timed work on a wrapped Executor, and uses ScheduledExecutorService
 * features when the executor offers them. dispatch hands the task, or a replacement from the
 * current TaskWrapper, to the executor. On rejection it cancels the context and re-dispatches
 * through FallbackDispatchers. scheduleResumeAfterDelay and invokeOnTimeout schedule through
 * scheduleTask when they can, and otherwise defer to DefaultSchedulers.INSTANCE. The executor's
 * identity defines equality, hashing and the text form, and close shuts the executor down when it
 * is an ExecutorService.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends ExecutorBackedDispatcher implements TimedScheduler {
    private final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        ExecutorSetup.prepare(getExecutor());
    }

    public Executor getExecutor() {
        return this.executor;
    }

    @Override
    public void dispatch(DispatchContext context, Runnable runnable) {
        Runnable runnable2;
        try {
            Executor executor = getExecutor();
            TaskWrapper wrapper = TaskWrappers.current();
            // The wrapper's task replaces the given runnable only when both the wrapper and its
            // task are non-null. Otherwise the runnable passes through unchanged.
            if (wrapper == null || (runnable2 = wrapper.wrappedTask()) == null) {
                runnable2 = runnable;
            }
            executor.execute(runnable2);
        } catch (RejectedExecutionException e) {
            reportRejection(context, e);
            // The fallback receives the original runnable rather than the wrapper's task, and only
            // after reportRejection has cancelled the context.
            FallbackDispatchers.get().dispatch(context, runnable);
        }
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableTask<? super VoidResult> continuation) {
        ScheduledFuture<?> scheduledFuture;
        Executor executor = getExecutor();
        ScheduledExecutorService scheduledExecutorService = null;
        // Only a ScheduledExecutorService can delay work. For a plain Executor the future stays
        // null and the default scheduler takes over.
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        }
        ScheduledExecutorService scheduledExecutorService2 = scheduledExecutorService;
        if (scheduledExecutorService2 == null) {
            scheduledFuture = null;
        } else {
            scheduledFuture = scheduleTask(scheduledExecutorService2, (Runnable) new ResumeTask(this, continuation), continuation.getContext(), timeMillis);
        }
        if (scheduledFuture != null) {
            // Ties the scheduled future to the continuation through CancellationSupport. A null
            // future, whether from a plain executor or from a rejection, falls back to the default
            // scheduler instead.
            CancellationSupport.cancelFutureOnCancel(continuation, scheduledFuture);
        } else {
            DefaultSchedulers.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
        }
    }

    @Override
    public CancelHandle invokeOnTimeout(long j, Runnable runnable, DispatchContext context) {
        ScheduledFuture<?> scheduledFuture;
        Executor executor = getExecutor();
        ScheduledExecutorService scheduledExecutorService = null;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        }
        ScheduledExecutorService scheduledExecutorService2 = scheduledExecutorService;
        if (scheduledExecutorService2 == null) {
            scheduledFuture = null;
        } else {
            scheduledFuture = scheduleTask(scheduledExecutorService2, runnable, context, j);
        }
        return scheduledFuture != null ? new FutureCancelHandle(scheduledFuture) : DefaultSchedulers.INSTANCE.invokeOnTimeout(j, runnable, context);
    }

    /**
     * The delay j is in milliseconds. A rejection is reported against the context and turned into
     * null, so callers fall back to the default scheduler instead of throwing. For example, a
     * shut-down scheduled executor given j = 500 yields null.
     */
    private static ScheduledFuture<?> scheduleTask(ScheduledExecutorService scheduledExecutorService, Runnable runnable, DispatchContext context, long j) {
        try {
            return scheduledExecutorService.schedule(runnable, j, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            reportRejection(context, e);
            return null;
        }
    }

    private static void reportRejection(DispatchContext context, RejectedExecutionException rejectedExecutionException) {
        CancellationSupport.cancel(context, CancellationErrors.create("The task was rejected", rejectedExecutionException));
    }

    @Override
    public void close() {
        ExecutorService executorService;
        Executor executor = getExecutor();
        ExecutorService executorService2 = null;
        // Only an ExecutorService can be shut down, and other executors are left running. shutdown
        // lets already-queued tasks finish rather than interrupting them.
        if (executor instanceof ExecutorService) {
            executorService = (ExecutorService) executor;
        } else {
            executorService = null;
        }
        ExecutorService executorService3 = executorService;
        if (executorService3 != null) {
            executorService2 = executorService3;
        }
        if (executorService2 == null) {
            return;
        }
        executorService2.shutdown();
    }

    @Override
    public String toString() {
        return getExecutor().toString();
    }

    @Override
    public boolean equals(Object obj) {
        // The executors are compared by reference, which pairs with identityHashCode below. Two
        // dispatchers over the same executor are therefore equal and hash alike.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).getExecutor() == getExecutor();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(getExecutor());
    }
}
