/*
 * ListenerSet.InstrumentAction whose constructor keeps neither argument and whose accept has an
 * empty body.
 */
package o;

public final class setCompoundDrawablesRelative implements ListenerSet.InstrumentAction {
    public setCompoundDrawablesRelative(PlayerAnalyticsListener.valueOf dropDownView, boolean z) {
    }

    @Override // o.ListenerSet.InstrumentAction
    public final void accept(Object obj) {
    }
}
