/*
 * Shows and hides one non-cancelable progress dialog for an activity, creating it on the first
 * show and reusing it afterwards.
 */
package common;

import android.app.Activity;
import android.app.ProgressDialog;

/** A blocking progress dialog shown while a screen waits. */
public class LoadingDialogHelper {
    private final Activity activity;
    private ProgressDialog dialog;

    public LoadingDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
        }
        // A finishing activity's window cannot host a dialog, so show does nothing then.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
