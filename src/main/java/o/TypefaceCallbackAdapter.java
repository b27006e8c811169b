/*
 * Satisfies ListenerSet.InstrumentAction; neither the constructor nor accept keeps or uses its
 * arguments.
 */
package o;

public final class TypefaceCallbackAdapter implements ListenerSet.InstrumentAction {
    public TypefaceCallbackAdapter(PlayerAnalyticsListener.valueOf onClickListener, getDropdownSelectedPosition callbackUI) {
    }

    @Override
    public final void accept(Object obj) {
    }
}
