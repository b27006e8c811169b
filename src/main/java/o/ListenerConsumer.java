/*
 * Consumer that ignores each accepted value and instead calls Placeholder.notifyListener with the
 * listener and placeholder given to its constructor.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ListenerConsumer implements ValueConsumer {
    public final ResponseListener listener;
    public final Placeholder placeholder;

    public ListenerConsumer(ResponseListener responseListener, Placeholder placeholder) {
        this.listener = responseListener;
        this.placeholder = placeholder;
    }

    @Override
    public final void accept(Object obj) {
        Placeholder.notifyListener(this.listener, this.placeholder);
    }
}
