/*
 * Adapts a stored listener and source into a ValueConsumer. The accepted value is ignored, and
 * both fields are passed to ResponseSource.deliver.
 */
package app;

import com.alralin.commons.ResponseListener;

public final class ResponseSourceConsumer implements ValueConsumer {
    public final ResponseListener listener;
    public final ResponseSource source;

    public ResponseSourceConsumer(ResponseListener responseListener, ResponseSource responseSource) {
        this.listener = responseListener;
        this.source = responseSource;
    }

    @Override
    public final void accept(Object obj) {
        ResponseSource.deliver(this.listener, this.source);
    }
}
