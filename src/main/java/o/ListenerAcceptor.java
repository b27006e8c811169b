/*
 * Adapts a ResponseListener to EventConsumer: each accepted event, whatever its object, just hands
 * the stored listener to ResponseCallbacks.handle.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ListenerAcceptor implements EventConsumer {
    public final ResponseListener listener;

    public ListenerAcceptor(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        ResponseCallbacks.handle(this.listener);
    }
}
