/*
 * Result callback that ignores the value it receives and passes its stored ResponseListener to
 * ResponseDispatcher.dispatch.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ResponseListenerConsumer implements ResultConsumer {
    public final ResponseListener $listener;

    public ResponseListenerConsumer(ResponseListener responseListener) {
        this.$listener = responseListener;
    }

    @Override // o.ResultConsumer
    public final void accept(Object obj) {
        ResponseDispatcher.dispatch(this.$listener);
    }
}
