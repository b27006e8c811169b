/*
 * Play services task listener that, once its task completes, passes the stored intent to
 * IntentHandler.handle without looking at the task.
 */
package common;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class IntentOnCompleteListener implements OnCompleteListener {
    public final Intent intent;

    public IntentOnCompleteListener(final Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void onComplete(final Task task) {
        IntentHandler.handle(this.intent);
    }
}
