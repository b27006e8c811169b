/*
 * A listener that ignores its entry and exception; onValue does nothing.
 */
package o;

public final class FailedFuture implements CallbackHub.Listener {
    public FailedFuture(SourceRegistry.Entry entry, Exception e) {
    }

    @Override
    public final void onValue(Object obj) {
    }
}
