package o;

import com.alralin.commons.ResponseListener;

/**
 * Adapts a ValueCallback to ResponseNotifier.notifyListener, passing the stored listener and
 * target on every call.
 */
public final class ResponseForwarder implements ValueCallback {
    public final ResponseListener responseListener;
    public final ResponseNotifier target;

    public ResponseForwarder(ResponseListener responseListener, ResponseNotifier target) {
        this.responseListener = responseListener;
        this.target = target;
    }

    // The received value is ignored; only the listener and target are passed on.
    @Override // o.ValueCallback
    public final void accept(Object obj) {
        ResponseNotifier.notifyListener(this.responseListener, this.target);
    }
}
