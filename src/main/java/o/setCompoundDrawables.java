package o;

public final class setCompoundDrawables implements ListenerSet.InstrumentAction {
    public final PlayerAnalyticsListener.valueOf dropDownView;
    public final getTintListForDrawableRes resolvedDrawableRes;

    public setCompoundDrawables(PlayerAnalyticsListener.valueOf dropDownView,
            getTintListForDrawableRes resolvedDrawableRes) {
        this.dropDownView = dropDownView;
        this.resolvedDrawableRes = resolvedDrawableRes;
    }

    /**
     * obj must be a PlayerAnalyticsListener or the cast throws ClassCastException. It goes with
     * resolvedDrawableRes to AppCompatSpinner$DropDownAdapter.access$5400.
     */
    @Override // o.ListenerSet.InstrumentAction
    public final void accept(Object obj) {
        AppCompatSpinner$DropDownAdapter.access$5400(this.resolvedDrawableRes,
                (PlayerAnalyticsListener) obj);
    }
}
