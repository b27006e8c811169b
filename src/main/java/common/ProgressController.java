package common;

import android.app.ProgressDialog;
import android.content.Context;

/** The progress dialog a presenter screen shows while its presenter works. */
public class ProgressController {
    private final ProgressDialog dialog;

    public ProgressController(Context context) {
        this.dialog = new ProgressDialog(context);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setMessage(String message) {
        dialog.setMessage(message);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
