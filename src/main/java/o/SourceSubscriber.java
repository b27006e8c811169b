/*
 * A listener that ignores its registry entry; onValue does nothing.
 */
package o;

public final class SourceSubscriber implements CallbackHub.Listener {
    public SourceSubscriber(SourceRegistry.Entry entry) {
    }

    @Override
    public final void onValue(Object obj) {
    }
}
