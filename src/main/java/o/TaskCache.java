/*
 * Caches one asynchronously fetched value per key; the key comes from the fetcher's valueOf(), and
 * getInstance hands out one shared TaskCache for it. The cached state is a single Task in pending,
 * guarded by this object's lock: getAsync reuses that task while it is running or has succeeded,
 * and otherwise starts fetcher.values() on the executor. get returns a successful cached result at
 * once, or else waits on getAsync for up to a timeout. setAsync runs fetcher.valueOf(value) on the
 * executor and can then store the value as a completed task, and clear stores a completed null
 * result.
 */
package o;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TaskCache {
    /**
     * Runs listener callbacks on the thread that completes the task, so awaitTask needs no extra
     * thread to release its latch.
     */
    private static final Executor DIRECT_EXECUTOR = Runnable::run;
    private static final Map<String, TaskCache> instances = new HashMap();
    private final ExecutorService executor;
    private final enableAccessibleClickableSpanSupport fetcher;
    private Task<canScrollVertically> pending;

    private TaskCache(ExecutorService executorService, enableAccessibleClickableSpanSupport fetcher) {
        this.executor = executorService;
        this.fetcher = fetcher;
        this.pending = null;
    }

    public canScrollVertically get() {
        return get(5L);
    }

    /**
     * After clear() the pending task is a successful null, so this returns null without fetching.
     */
    canScrollVertically get(long timeoutSeconds) {
        synchronized (this) {
            Task<canScrollVertically> task = this.pending;
            if (task != null && task.isSuccessful()) {
                return this.pending.getResult();
            }
        }
        try {
            return awaitTask(getAsync(), timeoutSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException unused) {
            return null;
        }
    }

    public Task<canScrollVertically> setAsync(final canScrollVertically value) {
        return setAsync(value, true);
    }

    public Task<canScrollVertically> setAsync(final canScrollVertically value, final boolean updateCache) {
        return Tasks.call(this.executor, () -> this.fetcher.valueOf(value))
                .onSuccessTask(this.executor, new cancelDragAndDrop(this, updateCache, value));
    }

    // Runs after the value has been written; optionally makes it the cached result.
    Task persist(boolean updateCache, canScrollVertically value) throws Exception {
        if (updateCache) {
            setResult(value);
        }
        return Tasks.forResult(value);
    }

    public Task<canScrollVertically> getAsync() {
        Task<canScrollVertically> task;
        synchronized (this) {
            Task<canScrollVertically> current = this.pending;
            // A new fetch starts only when there is no task or the last one finished
            // unsuccessfully; a running task is shared, so two callers during one fetch get the
            // same Task.
            if (!(current == null || (current.isComplete() && !this.pending.isSuccessful()))) {
                task = this.pending;
            } else {
                ExecutorService executorService = this.executor;
                final enableAccessibleClickableSpanSupport fetcher = this.fetcher;
                task = Tasks.call(executorService, () -> fetcher.values());
                this.pending = task;
            }
        }
        return task;
    }

    public void clear() {
        synchronized (this) {
            this.pending = Tasks.forResult(null);
        }
        // Called after the lock is released, so other threads can read pending in the meantime.
        this.fetcher.InstrumentAction();
    }

    private void setResult(canScrollVertically value) {
        synchronized (this) {
            this.pending = Tasks.forResult(value);
        }
    }

    public static TaskCache getInstance(ExecutorService executorService, enableAccessibleClickableSpanSupport fetcher) {
        TaskCache taskCache;
        synchronized (TaskCache.class) {
            String key = fetcher.valueOf();
            Map<String, TaskCache> map = instances;
            // The first TaskCache for a key is kept; later calls with that key ignore their
            // executorService and fetcher arguments.
            if (!map.containsKey(key)) {
                map.put(key, new TaskCache(executorService, fetcher));
            }
            taskCache = map.get(key);
        }
        return taskCache;
    }

    static class AwaitListener<TResult> implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
        private final CountDownLatch latch;

        private AwaitListener() {
            this.latch = new CountDownLatch(1);
        }

        @Override
        public void onSuccess(TResult result) {
            this.latch.countDown();
        }

        @Override
        public void onFailure(Exception exception) {
            this.latch.countDown();
        }

        @Override
        public void onCanceled() {
            this.latch.countDown();
        }

        public boolean await(long timeout, TimeUnit timeUnit) throws InterruptedException {
            return this.latch.await(timeout, timeUnit);
        }
    }

    private static <TResult> TResult awaitTask(Task<TResult> task, long timeout, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        AwaitListener awaitListener = new AwaitListener();
        Executor executor = DIRECT_EXECUTOR;
        task.addOnSuccessListener(executor, awaitListener);
        task.addOnFailureListener(executor, awaitListener);
        task.addOnCanceledListener(executor, awaitListener);
        // A false return means the timeout passed before any outcome; success returns the result,
        // and failure or cancellation becomes an ExecutionException with task.getException() as
        // its cause.
        if (awaitListener.await(timeout, timeUnit)) {
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw new ExecutionException(task.getException());
        }
        throw new TimeoutException("Task await timed out.");
    }
}
