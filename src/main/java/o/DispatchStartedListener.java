/*
 * Volley response listener that ignores the response object and passes its stored dispatcher to
 * DispatcherCallbacks.handleResponse.
 */
package o;

import com.android.volley.Response;

public final class DispatchStartedListener implements Response.Listener {
    public final Dispatcher dispatcher;

    public DispatchStartedListener(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        DispatcherCallbacks.handleResponse(this.dispatcher);
    }
}
