/*
 * A task continuation tied to one getPointerIcon instance; on success it discards the incoming
 * result and returns that instance's createTask() as the next task.
 */
package o;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class HorizontalOffsetContinuation implements SuccessContinuation {
    public final getPointerIcon icon;

    public HorizontalOffsetContinuation(getPointerIcon icon) {
        this.icon = icon;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) throws Exception {
        return this.icon.createTask();
    }
}
