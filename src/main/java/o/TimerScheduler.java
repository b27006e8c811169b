/*
 * Wraps a TimerInterface so that fired timers hand their work to a CallableExecutor under a name.
 * createExecutorTimer wraps the task in ExecutorTask. createOnceTimer wraps it in OnceTask, which
 * shares the timer's handle so that the timer is cancelled after its first firing. Both paths end
 * in createTimer, which logs and delegates.
 */
package o;

import java.util.concurrent.Callable;

/**
 * Creates timers whose tasks are run through the executor when they fire.
 */
public class TimerScheduler {
    private TimerInterface timerInterface;
    private CallableExecutor executor;
    private DebugLogger logger;

    public TimerScheduler(DebugLogger logger, TimerInterface interface1, CallableExecutor executor1) {
        timerInterface = interface1;
        executor = executor1;
        this.logger = logger;
    }

    /**
     * Schedules a task that is handed to the executor, under the given name, when the timer fires.
     */
    public TimerHandle createExecutorTimer(Runnable task, int timeInMsec, String what) {
        return createTimer(new ExecutorTask(what, task), timeInMsec);
    }

    private class ExecutorTask implements Runnable {
        private String action;
        private Runnable task;

        public ExecutorTask(String action, Runnable task) {
            this.action = action;
            this.task = task;
        }

        @Override
        public void run() {
            // With no executor, a firing does nothing. An exception thrown by execute is printed
            // and not rethrown to the timer.
            if (executor != null) {
                try {
                    executor.execute(new Callable() {
                        @Override
                        public Object call() throws Exception {
                            return runTask();
                        }

                        public Void runTask() throws Exception {
                            task.run();
                            return null;
                        }
                    }, action);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Like {@link #createExecutorTimer}, but the timer is cancelled once the task has run.
     */
    public TimerHandle createOnceTimer(Runnable task, int timeInMsec, String what) {
        OnceTask onceTask = new OnceTask(what, task);
        // The timer may fire before setHandle runs. In that case runOnce finds no handle and sets
        // fired, so this method cancels the handle itself and returns null. Otherwise runOnce
        // cancels the timer through the stored handle.
        TimerHandle handle = createTimer(onceTask, timeInMsec);
        onceTask.setHandle(handle);
        if (onceTask.hasFired() && handle != null) {
            handle.cancel();
            handle = null;
        }
        return handle;
    }

    private class OnceTask implements Runnable {
        private String action;
        private Runnable task;
        private TimerHandle handle;
        private boolean executed;
        private boolean fired;

        public OnceTask(String action, Runnable task) {
            this.action = action;
            this.task = task;
            handle = null;
            executed = false;
        }

        /**
         * Synchronized on the same monitor as hasFired and the block in runOnce, so storing the
         * handle and checking it or setting fired cannot interleave.
         */
        public synchronized void setHandle(TimerHandle handle) {
            this.handle = handle;
        }

        private synchronized boolean hasFired() {
            return fired;
        }

        public boolean hasExecuted() {
            return executed;
        }

        @Override
        public void run() {
            if (executor != null) {
                try {
                    executor.execute(new Callable() {
                        @Override
                        public Object call() throws Exception {
                            return runOnce();
                        }

                        public Void runOnce() throws Exception {
                            // Whichever side acts second does the cancelling. Here a stored handle
                            // is cancelled and cleared, so a later firing finds null and does not
                            // cancel again.
                            synchronized (OnceTask.this) {
                                if (handle != null) {
                                    handle.cancel();
                                    handle = null;
                                } else {
                                    fired = true;
                                }
                            }
                            // The task runs after cancellation and outside the lock, so a slow
                            // task does not hold OnceTask's monitor.
                            task.run();
                            executed = true;
                            return null;
                        }
                    }, action);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns whatever TimerInterface returns, which may be null; createOnceTimer checks for null
     * before cancelling.
     */
    public TimerHandle createTimer(Runnable task, int timeInMsec) {
        logger.log("createTimer(): calling TimerInterface.createTimer");
        return timerInterface.createTimer(task, timeInMsec);
    }
}
