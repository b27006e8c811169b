/*
 * Adapts a ValueConsumer call into a listener notification: accept ignores the value it receives
 * and passes the stored ResponseListener and ResponseHandler to ResponseHandler.notifyListener.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ListenerNotifier implements ValueConsumer {
    public final ResponseListener responseListener;
    public final ResponseHandler responseHandler;

    public ListenerNotifier(ResponseListener listener, ResponseHandler handler) {
        this.responseListener = listener;
        this.responseHandler = handler;
    }

    @Override // o.ValueConsumer
    public final void accept(Object obj) {
        ResponseHandler.notifyListener(this.responseListener, this.responseHandler);
    }
}
