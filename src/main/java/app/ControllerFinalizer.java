package app;

import bolts.UnobservedTaskException;

class ControllerFinalizer {
    private PendingTask<?> controller;

    public ControllerFinalizer(PendingTask<?> pendingTask) {
        this.controller = pendingTask;
    }

    @Override // java.lang.Object
    protected void finalize() throws Throwable {
        try {
            PendingTask<?> pendingTask = this.controller;
            if (!(pendingTask == null || PendingTask.getUnobservedErrorHandler() == null)) {
                // The exception is created but not handed to anyone.
                new UnobservedTaskException(pendingTask.getError());
            }
        } finally {
            super.finalize();
        }
    }

    public void release() {
        this.controller = null;
    }
}
