/*
 * ListenerSet.InstrumentAction whose constructor stores none of its three arguments and whose
 * accept has an empty body.
 */
package o;

public final class setCompoundDrawablesWithIntrinsicBounds implements ListenerSet.InstrumentAction {
    public setCompoundDrawablesWithIntrinsicBounds(PlayerAnalyticsListener.valueOf dropDownView, boolean z, int i) {
    }

    @Override // o.ListenerSet.InstrumentAction
    public final void accept(Object obj) {
    }
}
