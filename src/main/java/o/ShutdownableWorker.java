package o;

/**
 * A worker that a task running on it may shut down from its own thread (see Scheduler's
 * ScheduledRunnable.dispose).
 */
interface ShutdownableWorker {
    void shutdown();
}
