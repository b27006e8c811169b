package o;

import java.io.IOException;

// Static forwarders to the handler's interface methods.
public final class DecoratedHintHelper {
    /**
     * There is no null check, so a null handler throws NullPointerException.
     */
    public static int invoke(IoHandler handler, IoSource source, int i, boolean z) throws IOException {
        return handler.handle(source, i, z);
    }

    public static void apply(IoHandler handler, IoTarget target, int i) {
        handler.accept(target, i);
    }
}
