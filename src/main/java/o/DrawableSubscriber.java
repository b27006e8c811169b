/*
 * A listener that discards its registry entry and drawable; onValue does nothing.
 */
package o;

public final class DrawableSubscriber implements CallbackHub.Listener {
    public DrawableSubscriber(SourceRegistry.Entry entry, ButtonDrawableRef drawable) {
    }

    @Override
    public final void onValue(Object obj) {
    }
}
