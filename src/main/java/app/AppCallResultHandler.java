/*
 * Routes the cancel and error outcomes of an AppCall to an optional FacebookCallback, while
 * subclasses decide what success means by implementing onSuccess.
 */
package app;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.internal.AppCall;
import com.facebook.FacebookCallback;

public abstract class AppCallResultHandler {
    /**
     * May be null, in which case cancel and error are dropped without effect.
     */
    private final FacebookCallback<?> callback;

    public abstract void onSuccess(AppCall appCall, Bundle results);

    public AppCallResultHandler(FacebookCallback<?> callback) {
        this.callback = callback;
    }

    public void onCancel(AppCall appCall) {
        // appCall is only checked, not used, so a null appCall is rejected here even when no
        // callback is set.
        RuntimeChecks.checkNotNullParameter((Object) appCall, "appCall");
        FacebookCallback<?> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onCancel();
        }
    }

    public void onError(AppCall appCall, FacebookException error) {
        RuntimeChecks.checkNotNullParameter((Object) appCall, "appCall");
        RuntimeChecks.checkNotNullParameter((Object) error, "error");
        FacebookCallback<?> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onError(error);
        }
    }
}
