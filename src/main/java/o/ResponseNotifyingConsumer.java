package o;

import com.alralin.commons.ResponseListener;

/**
 * Ignores the received value; each call notifies the listener through Placeholder, with the stored
 * flag deciding whether exceptions are logged.
 */
public final class ResponseNotifyingConsumer implements ThrowingConsumer {
    public final ResponseListener listener;
    public final Placeholder placeholder;
    public final boolean shouldLogException;

    public ResponseNotifyingConsumer(ResponseListener responseListener, Placeholder placeholder, boolean shouldLogException) {
        this.listener = responseListener;
        this.placeholder = placeholder;
        this.shouldLogException = shouldLogException;
    }

    @Override // o.ThrowingConsumer
    public final void accept(Object obj) {
        Placeholder.notifyListener(this.listener, this.placeholder, this.shouldLogException);
    }
}
