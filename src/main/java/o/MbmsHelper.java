/*
 * Implements ScheduledExecutorService over two executors: the scheduled one only provides timing,
 * while every task body runs on the plain executor. Immediate methods such as submit, invokeAll
 * and execute forward straight to that executor, and the lifecycle queries report its state. Each
 * scheduling method wraps its work in a ForwardingScheduledFuture whose lambda receives a
 * completer and returns the scheduler's future. The task body then reports success or failure to
 * that completer. Shutdown through this class is refused.
 */
package o;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class MbmsHelper implements ScheduledExecutorService {
    /**
     * Runs every task body and answers isShutdown, isTerminated and awaitTermination.
     */
    private final ExecutorService executor;
    /**
     * Used only to wait out delays and periods; its ticks just hand work to executor.
     */
    private final ScheduledExecutorService scheduledExecutor;

    public MbmsHelper(ExecutorService executorService, ScheduledExecutorService scheduledExecutorService) {
        this.executor = executorService;
        this.scheduledExecutor = scheduledExecutorService;
    }

    @Override // java.util.concurrent.ExecutorService
    public void shutdown() {
        // Throws instead of stopping, so neither wrapped executor is shut down from here.
        throw new UnsupportedOperationException("Shutting down is not allowed.");
    }

    @Override // java.util.concurrent.ExecutorService
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException("Shutting down is not allowed.");
    }

    @Override // java.util.concurrent.ExecutorService
    public boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public boolean isTerminated() {
        return this.executor.isTerminated();
    }

    @Override // java.util.concurrent.ExecutorService
    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.executor.awaitTermination(timeout, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> Future<T> submit(Callable<T> callable) {
        return this.executor.submit(callable);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> Future<T> submit(Runnable runnable, T result) {
        return this.executor.submit(runnable, result);
    }

    @Override // java.util.concurrent.ExecutorService
    public Future<?> submit(Runnable runnable) {
        return this.executor.submit(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return this.executor.invokeAll(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.executor.invokeAll(collection, timeout, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws ExecutionException, InterruptedException {
        return this.executor.invokeAny(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        return this.executor.invokeAny(collection, timeout, timeUnit);
    }

    @Override // java.util.concurrent.Executor
    public void execute(final Runnable runnable) {
        this.executor.execute(runnable);
    }

    // Waits on the scheduler, then runs the task on the executor
    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture<?> schedule(final Runnable runnable, long delay, TimeUnit timeUnit) {
        return new ForwardingScheduledFuture<>(completer -> this.scheduledExecutor.schedule(() -> {
            this.executor.execute(() -> {
                try {
                    runnable.run();
                    // A Runnable has no result, so success is reported with null; only Exceptions
                    // are caught, so an Error escapes without reaching the completer.
                    completer.onSuccess(null);
                } catch (Exception e) {
                    completer.onFailure(e);
                }
            });
        }, delay, timeUnit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public <V> ScheduledFuture<V> schedule(final Callable<V> callable, long delay, TimeUnit timeUnit) {
        // The scheduler's tick submits the call to the executor, and the call's value goes to the
        // completer's onSuccess.
        return new ForwardingScheduledFuture<>(completer -> this.scheduledExecutor.schedule(() -> this.executor.submit(() -> {
            try {
                V result = callable.call();
                completer.onSuccess(result);
            } catch (Exception e) {
                completer.onFailure(e);
            }
        }), delay, timeUnit));
    }

    /**
     * Submits the callable to the executor right away and reports its value or exception to the
     * completer; the returned Future belongs to the executor and, for a Runnable, ends with null
     * rather than the callable's value.
     */
    Future getHost(Callable callable, final ForwardingScheduledFuture.Listener completer) throws Exception {
        return this.executor.submit(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                try {
                    Object result = callable.call();
                    completer.onSuccess(result);
                } catch (Exception e) {
                    completer.onFailure(e);
                }
            }
        });
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture<?> scheduleAtFixedRate(final Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        // Success is never reported, since a periodic task does not finish on its own; a failure
        // is reported first and then rethrown on the executor thread.
        return new ForwardingScheduledFuture<>(completer -> this.scheduledExecutor.scheduleAtFixedRate(() -> this.executor.execute(() -> {
            try {
                runnable.run();
                return;
            } catch (Exception e) {
                completer.onFailure(e);
                throw e;
            }
        }), initialDelay, period, timeUnit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture<?> scheduleWithFixedDelay(final Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        // Same run-and-report path as scheduleAtFixedRate, but through runSafely, which reports a
        // failure without rethrowing. Because the scheduler's tick only enqueues work, the delay
        // is counted from that enqueue, not from when runnable finishes.
        return new ForwardingScheduledFuture<>(completer -> this.scheduledExecutor.scheduleWithFixedDelay(() -> execute(runnable, completer), initialDelay, delay, timeUnit));
    }

    /**
     * Overload of execute used by scheduleWithFixedDelay: queues runSafely on the executor so the
     * scheduler thread never runs runnable itself.
     */
    void execute(final Runnable runnable, final ForwardingScheduledFuture.Listener completer) {
        this.executor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                MbmsHelper.runSafely(runnable, completer);
            }
        });
    }

    static void runSafely(Runnable runnable, ForwardingScheduledFuture.Listener completer) {
        // Exceptions go to the completer and are swallowed; Errors propagate to the caller.
        try {
            runnable.run();
        } catch (Exception e) {
            completer.onFailure(e);
        }
    }
}
