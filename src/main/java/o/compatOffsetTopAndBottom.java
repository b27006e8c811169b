/*
 * Task continuation that calls owner.values with the first task, the existing-settings task and
 * the creation time captured at construction. It uses these instead of the finished task passed to
 * then.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;

public final class compatOffsetTopAndBottom implements Continuation {
    public final Task firstTask;
    public final dispatchFinishTemporaryDetach owner;
    public final Date creationTime;
    public final Task frcExistingSettings;

    public compatOffsetTopAndBottom(dispatchFinishTemporaryDetach owner, Task firstTask, Task frcExistingSettings, Date creationTime) {
        this.owner = owner;
        this.firstTask = firstTask;
        this.frcExistingSettings = frcExistingSettings;
        this.creationTime = creationTime;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        // Whatever owner.values returns becomes the result of the continuation's task, and an
        // exception thrown here fails that task.
        return this.owner.values(this.firstTask, this.frcExistingSettings, this.creationTime);
    }
}
