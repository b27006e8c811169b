/*
 * Event consumer that discards the event value and, each time it is invoked, passes the stored
 * listener and handler to ChecksumPaymentHandlerImpl.handleEvent.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ResponseConsumer implements EventConsumer {
    public final ResponseListener listener;
    public final ChecksumPaymentHandlerImpl handler;

    public ResponseConsumer(ResponseListener responseListener, ChecksumPaymentHandlerImpl handler) {
        this.listener = responseListener;
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        ChecksumPaymentHandlerImpl.handleEvent(this.listener, this.handler);
    }
}
