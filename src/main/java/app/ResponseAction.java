/*
 * On each accept, ignores the received object and calls ResponseForwarder.forward with the stored
 * listener and forwarder, once per accepted value.
 */
package app;

import com.alralin.commons.ResponseListener;

public final class ResponseAction implements ObjectConsumer {
    public final ResponseListener listener;
    public final ResponseForwarder forwarder;
    public ResponseAction(ResponseListener listener, ResponseForwarder forwarder) {
        this.listener = listener;
        this.forwarder = forwarder;
    }

    @Override
    public final void accept(Object obj) {
        ResponseForwarder.forward(this.listener, this.forwarder);
    }
}
