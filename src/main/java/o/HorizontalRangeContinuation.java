/*
 * A task continuation that ignores the previous result and returns the Task from
 * getPointerIcon.access$5200().
 */
package o;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class HorizontalRangeContinuation implements SuccessContinuation {
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) throws Exception {
        return getPointerIcon.access$5200();
    }
}
