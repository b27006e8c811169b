package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The listener the data-binding compiler writes for a layout lambda bound to a Function0 attribute:
 * each binding makes one per call site and receives the call back with that site's id.
 */
public final class LambdaCallback implements Function0<Unit> {
    private final Listener listener;
    private final int sourceId;

    public LambdaCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        return listener.onCallbackAction(sourceId);
    }

    public interface Listener {
        Unit onCallbackAction(int sourceId);
    }
}
