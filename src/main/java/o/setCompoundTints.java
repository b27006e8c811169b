/*
 * ListenerSet.InstrumentAction whose constructor stores none of its three arguments and whose
 * accept has an empty body.
 */
package o;

public final class setCompoundTints implements ListenerSet.InstrumentAction {
    public setCompoundTints(PlayerAnalyticsListener.valueOf dropDownView, getShowDividers dividers, getNextLocationOffset offset) {
    }

    @Override // o.ListenerSet.InstrumentAction
    public final void accept(Object obj) {
    }
}
