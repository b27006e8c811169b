/*
 * ValueConsumer that ignores the value it receives and passes its stored listener to
 * ResponseDispatcher.dispatch.
 */
package app;

import com.alralin.commons.ResponseListener;

public final class ResponseCallback implements ValueConsumer {
    public final ResponseListener responseListener;

    public ResponseCallback(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        // The accepted object does not reach the dispatch call.
        ResponseDispatcher.dispatch(this.responseListener);
    }
}
