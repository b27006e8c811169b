/*
 * Runs submitted tasks one at a time, in submission order, on a wrapped executor. Each task is
 * wrapped so that when it finishes, even by throwing, scheduleNext hands the next queued task
 * over. active marks that a task is in flight.
 */
package o;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    private Runnable active;
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override // java.util.concurrent.Executor
    public void execute(final Runnable runnable) {
        synchronized (this) {
            this.tasks.offer(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    try {
                        runnable.run();
                    } finally {
                        SerialExecutor.this.scheduleNext();
                    }
                }
            });
            // Starts the task only when idle; otherwise the running task's finally block picks
            // this one up.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    void scheduleNext() {
        synchronized (this) {
            Runnable poll = this.tasks.poll();
            // An empty queue leaves active null, so the next execute starts its task at once.
            this.active = poll;
            if (poll != null) {
                this.executor.execute(this.active);
            }
        }
    }
}
