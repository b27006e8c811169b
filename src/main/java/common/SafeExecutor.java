/*
 * Decorates another executor by wrapping each task in ExceptionSafeRunnable before passing it on.
 */
package common;

import java.util.concurrent.Executor;

// Runs tasks on the wrapped executor, reporting instead of propagating their exceptions
public class SafeExecutor implements Executor {

    private final Executor executor;


    static class ExceptionSafeRunnable implements Runnable {

        private final Runnable runnable;

        ExceptionSafeRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            // Only Exception is caught, so Errors still propagate; the report carries the tag
            // Executor but not the exception.
            try {
                this.runnable.run();
            } catch (Exception e) {
                Logger.reportError("Executor");
            }
        }
    }

    public SafeExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        // A new wrapper is made per call; a null runnable fails only when run, and is then
        // reported.
        this.executor.execute(new ExceptionSafeRunnable(runnable));
    }
}
