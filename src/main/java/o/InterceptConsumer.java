/*
 * Consumer that ignores each accepted value and instead calls InterceptAction.notifyListener with
 * the listener and action given to its constructor.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class InterceptConsumer implements ValueConsumer {
    public final ResponseListener listener;
    public final InterceptAction intercept;

    public InterceptConsumer(ResponseListener responseListener, InterceptAction interceptAction) {
        this.listener = responseListener;
        this.intercept = interceptAction;
    }

    @Override
    public final void accept(Object obj) {
        InterceptAction.notifyListener(this.listener, this.intercept);
    }
}
