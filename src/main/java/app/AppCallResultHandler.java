package app;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.internal.AppCall;

/**
 * Forwards cancel and error to an optional callback. Subclasses handle success.
 */
public abstract class AppCallResultHandler {
    private final ResultCallback<?> callback;

    public abstract void onSuccess(AppCall appCall, Bundle results);

    public AppCallResultHandler(ResultCallback<?> callback) {
        this.callback = callback;
    }

    public void onCancel(AppCall appCall) {
        RuntimeChecks.checkNotNullParameter((Object) appCall, "appCall");
        ResultCallback<?> resultCallback = this.callback;
        // With no callback the cancel is dropped, but appCall is still null-checked first.
        if (resultCallback != null) {
            resultCallback.onCancel();
        }
    }

    public void onError(AppCall appCall, FacebookException error) {
        RuntimeChecks.checkNotNullParameter((Object) appCall, "appCall");
        RuntimeChecks.checkNotNullParameter((Object) error, "error");
        ResultCallback<?> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onError(error);
        }
    }
}
