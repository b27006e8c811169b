package common;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs work off the calling thread on one shared pool of daemon threads. The forms differ only in
 * what they take: a Runnable (run, execute, submit) or a Callable whose value is kept in the
 * returned Future (runAsync, runBackground).
 */
public final class TaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    private TaskRunner() {
    }

    public static void run(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static Future<?> submit(Runnable task) {
        return EXECUTOR.submit(task);
    }

    public static <T> Future<T> runAsync(Callable<T> task) {
        return EXECUTOR.submit(task);
    }

    public static <T> Future<T> runBackground(Callable<T> task) {
        return EXECUTOR.submit(task);
    }
}
