package common;

import android.app.ProgressDialog;
import android.content.Context;
import o.MainThreadExecutor;

/**
 * The progress dialog a presenter screen shows while its presenter works. The presenter may show
 * or hide it from any thread; the dialog is shown and dismissed on the main thread.
 */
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
        MainThreadExecutor.getInstance().execute(() -> {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        });
    }

    public void hide() {
        MainThreadExecutor.getInstance().execute(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }
}
