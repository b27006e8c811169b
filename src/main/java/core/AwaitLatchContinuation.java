/*
 * Continuation for a Task that ignores the finished task and returns whatever
 * TaskSynchronizer.access$5000 gives for the stored latch.
 */
package core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class AwaitLatchContinuation
        implements Continuation {
    public final CountDownLatch  latch;

    public AwaitLatchContinuation(CountDownLatch  latch) {
        this.latch =  latch;
    }

    @Override
    public final Object  then(Task task) throws Exception {
        return  TaskSynchronizer.access$5000( latch);
    }
}
