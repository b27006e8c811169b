/*
 * ListenerSet.InstrumentAction whose constructor keeps neither argument and whose accept has an
 * empty body.
 */
package o;

public final class setCompoundDrawableTintMode implements ListenerSet.InstrumentAction {
    public setCompoundDrawableTintMode(PlayerAnalyticsListener.valueOf dropDownView, int i) {
    }

    @Override // o.ListenerSet.InstrumentAction
    public final void accept(Object obj) {
    }
}
