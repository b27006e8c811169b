/*
 * Wraps a callback in a CallbackWithTimeout and passes it to the scheduler with the timeout.
 * Callers must report results through the returned wrapper for the one-result guard to apply.
 */
package app;

public class TimeoutWrapper {
    private Scheduler updater;

    public TimeoutWrapper(Scheduler scheduler) {
        this.updater = scheduler;
    }

    public ResultCallback wrap(ResultCallback callback, int timeoutMillis, String name) {
        CallbackWithTimeout nonFinalNext = new CallbackWithTimeout(callback, timeoutMillis, name);
        this.updater.schedule(nonFinalNext, timeoutMillis, "CallbackWithTimeout.wrap");
        return nonFinalNext;
    }
}
