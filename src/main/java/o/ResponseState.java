/*
 * RxJava Consumer that ignores each value it receives and instead calls CoordinatorLayout.valueOf
 * with the listener and layout stored at construction.
 */
package o;

import com.alralin.commons.ResponseListener;
import io.reactivex.functions.Consumer;

public final class ResponseState implements Consumer {
    public final ResponseListener listener;
    public final CoordinatorLayout layout;

    public ResponseState(ResponseListener listener, CoordinatorLayout layout) {
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public final void accept(Object value) {
        CoordinatorLayout.valueOf(listener, layout);
    }
}
