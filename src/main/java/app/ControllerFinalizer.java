/*
 * Reports a Bolts task's error to the global unobserved-exception handler when this object is
 * finalized, unless release() was called first to mark the error as observed.
 */
package app;

import bolts.Task;
import bolts.UnobservedTaskException;

class ControllerFinalizer {
    private Task<?> controller;

    public ControllerFinalizer(Task<?> pendingTask) {
        this.controller = pendingTask;
    }

    @Override // java.lang.Object
    protected void finalize() throws Throwable {
        try {
            Task<?> pendingTask = this.controller;
            // Nothing is reported after release() or when no handler is installed; super.finalize
            // still runs in finally even if the handler throws.
            if (!(pendingTask == null || Task.getUnobservedExceptionHandler() == null)) {
                Task.getUnobservedExceptionHandler().unobservedException(pendingTask, new UnobservedTaskException(pendingTask.getError()));
            }
        } finally {
            super.finalize();
        }
    }

    public void release() {
        this.controller = null;
    }
}
