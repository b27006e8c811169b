package app;

/**
 * Runs a task once after a delay in milliseconds; the name labels the task (TimeoutWrapper's
 * timer).
 */
public interface Scheduler {
    void schedule(Runnable task, long delayMillis, String name);
}
