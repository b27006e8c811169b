/*
 * Event consumer that ignores the event it receives and passes its stored listener and dispatcher
 * to EventDispatcher.dispatch on each accept.
 */
package core;

import com.alralin.commons.ResponseListener;

public final class ListenerAction implements EventConsumer {
    public final ResponseListener listener;
    public final EventDispatcher event;

    public ListenerAction(ResponseListener listener, EventDispatcher event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final void accept(Object obj) {
        EventDispatcher.dispatch(listener, event);
    }
}
