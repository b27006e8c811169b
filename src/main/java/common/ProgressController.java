package common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The progress dialog a presenter screen shows while its presenter works. The presenter may show
 * or hide it from any thread; the dialog is shown and dismissed on the main thread.
 */
public class ProgressController {
    private final ProgressDialog dialog;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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
        onMainThread(() -> {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        });
    }

    public void hide() {
        onMainThread(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    private void onMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
