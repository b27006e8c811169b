/*
 * Implements ListenerSet.InstrumentAction with a constructor that discards both arguments and an
 * accept method that does nothing.
 */
package o;

public final class invokeAndReturnWithDefault implements ListenerSet.InstrumentAction {
    public invokeAndReturnWithDefault(PlayerAnalyticsListener.valueOf value, setDataModel model) {
    }

    @Override  // o.ListenerSet.InstrumentAction
    public final void accept(Object value) {
    }
}
