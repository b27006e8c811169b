/*
 * Adapts a ResponseListener to the ValueConsumer interface by handing the stored listener and its
 * ResponseHandler to ResponseHandler.notifyListener on every accept.
 */
package app;

import com.alralin.commons.ResponseListener;

public final class ListenerNotifier implements ValueConsumer {
    public final ResponseListener listener;
    public final ResponseHandler percent;

    public ListenerNotifier(ResponseListener listener, ResponseHandler percent) {
        this.listener = listener;
        this.percent = percent;
    }

    // The accepted value is ignored; only the listener is notified.
    @Override
    public final void accept(Object obj) {
        ResponseHandler.notifyListener(listener, percent);
    }
}
