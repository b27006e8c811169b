/*
 * Makes sure the delegate hears at most one result. Whichever comes first, a real result through
 * onResult or the timeout path through run, sets completed and forwards; any later call is
 * ignored.
 */
package app;

class CallbackWithTimeout implements ResultCallback, Runnable {
    private int timeoutMillis;
    private boolean completed;
    private String name;
    private ResultCallback delegate;

    public CallbackWithTimeout(ResultCallback callback, int timeoutMillis, String name) {
        this.delegate = callback;
        this.timeoutMillis = timeoutMillis;
        this.name = name;
        this.completed = false;
    }

    @Override
    public void onResult(boolean success, String message) {
        // A second result, or a result that arrives after run has fired, is dropped here.
        if (!this.completed) {
            this.completed = true;
            this.delegate.onResult(success, message);
        }
    }

    // Reports a failure unless a result has already been delivered.
    @Override
    public void run() {
        if (!this.completed) {
            this.completed = true;
            this.delegate.onResult(false, new StringBuilder().append(this.name).append(" (").append(this.timeoutMillis).append("").toString());
        }
    }
}
