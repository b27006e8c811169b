/*
 * Forwards each listener callback (success, error, cancel and request completion) to whatever
 * listener the request scope returns for this handler. That listener is looked up again on every
 * call. A non-null scope is enforced by the constructor and by every later set, and the nested
 * builder enforces it too. Subclasses report their handler class through getHandlerClass.
 */
package app;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public abstract class InteractiveRequestHandler<T extends RequestListener<S, U, V>, S, U, V> implements RequestListener<S, U, V> {

    private RequestScope requestContext;

    private RequestListener<S, U, V> delegate() {
        // The lookup happens per call rather than once, so the handler follows a scope that is
        // replaced through setRequestContext.
        final RequestListener<S, U, V> listener = this.requestContext.listenerFor(this);
        return listener;
    }

    public InteractiveRequestHandler(final RequestScope requestContext) {
        this.setRequestContext(requestContext);
    }

    public RequestScope getRequestContext() {
        return this.requestContext;
    }

    @Override
    public void onSuccess(final S s) {
        this.delegate().onSuccess(s);
    }

    public void setRequestContext(final RequestScope requestContext) {
        // A null scope throws IllegalArgumentException and leaves the current scope unchanged.
        if (requestContext == null) {
            throw new IllegalArgumentException("requestContext must be non-null");
        }
        this.requestContext = requestContext;
    }

    @Override
    public void onRequestCompletion(final Context context, final InteractiveRequestRecord interactiveRequestRecord, final Uri uri) {
        this.delegate().onRequestCompletion(context, interactiveRequestRecord, uri);
    }

    @Override
    public void onError(final U u) {
        this.delegate().onError(u);
    }

    public abstract Class<T> getHandlerClass() ;

    public Context getContext() {
        return this.requestContext.getContext();
    }

    public Bundle getExtras() {
        // No extras are supplied here; subclasses can override this to add them.
        return null;
    }

    @Override
    public void onCancel(final V v) {
        this.delegate().onCancel(v);
    }

    public abstract static class Builder<W extends InteractiveRequestHandler<?, ?, ?, ?>> {
        protected RequestScope requestContext;

        public Builder(final RequestScope requestContext) {
            // The builder applies the same null check as the handler, so a scope can't be missing
            // at either stage.
            if (requestContext == null) {
                throw new IllegalArgumentException("A RequestContext is necessary for making interactive requests");
            }
            this.requestContext = requestContext;
        }
    }
}
