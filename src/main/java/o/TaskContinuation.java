/*
 * Success continuation that ignores the previous task's result and starts a new task through
 * taskHelper.start with the stored flag and options, chaining on the Task that call returns.
 */
package o;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class TaskContinuation implements SuccessContinuation {
    public final TaskHelper taskHelper;
    public final boolean flag;
    public final TaskOptions taskOptions;

    public TaskContinuation(TaskHelper taskHelper, boolean flag, TaskOptions taskOptions) {
        this.taskHelper = taskHelper;
        this.flag = flag;
        this.taskOptions = taskOptions;
    }

    @Override
    public final Task then(Object obj) throws Exception {
        return this.taskHelper.start(this.flag, this.taskOptions);
    }
}
