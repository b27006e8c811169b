/*
 * Shows and hides a ProgressDialog by posting work to a Handler on the main looper, so the dialog
 * is touched on the UI thread whichever thread calls show or dismiss. With a null context no
 * dialog is created, and setCancelable and setMessage do nothing. Exceptions inside the posted
 * show and dismiss work go to ErrorReporter.
 */
package common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ProgressDialogController {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The isShowing check makes dismissing a hidden dialog a no-op. A null dialog throws inside
     * the try block and is reported.
     */
    private final Runnable dismissRunnable = new Runnable() {
        public void run() {
            try {
                if (ProgressDialogController.this.dialog.isShowing()) {
                    ProgressDialogController.this.dialog.dismiss();
                }
            } catch (Exception e) {
                new ErrorReporter(ProgressDialogController.this).report(e);
            }
        }
    };
    /**
     * Remains null when the constructor gets a null context; show then fails inside showRunnable,
     * and the error is reported.
     */
    ProgressDialog dialog;
    private final Runnable showRunnable = new Runnable() {
        public void run() {
            try {
                ProgressDialogController.this.dialog.show();
            } catch (Exception e) {
                new ErrorReporter(ProgressDialogController.this).report(e);
            }
        }
    };

    public void setCancelable(boolean z) {
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            dialog2.setCancelable(z);
        }
    }

    public void setMessage(String str) {
        if (this.dialog != null) {
            this.dialog.setMessage(str);
        }
    }

    public void show() {
        try {
            this.handler.post(this.showRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            // The handler runs posts in order, so this check runs after any show posted earlier.
            // It sees the dialog as showing and then queues dismissRunnable behind any work
            // already waiting.
            this.handler.post(new Runnable() {
                public void run() {
                    if (ProgressDialogController.this.dialog != null && ProgressDialogController.this.dialog.isShowing()) {
                        ProgressDialogController.this.handler.post(ProgressDialogController.this.dismissRunnable);
                    }
                }
            });
        } catch (Exception e) {
            ErrorReporter.Companion companion = ErrorReporter.COMPANION;
            // A failure to post is logged through the companion instead of being reported with
            // this controller.
            ErrorReporter.Companion.log(e);
        }
    }

    public ProgressDialogController(Context context) {
        if (context != null) {
            this.dialog = new ProgressDialog(context);
            // The default message comes from an app string resource.
            this.dialog.setMessage(context.getString(2131887341));
        }
    }
}
