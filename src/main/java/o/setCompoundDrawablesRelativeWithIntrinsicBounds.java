package o;

public final class setCompoundDrawablesRelativeWithIntrinsicBounds implements getPorterDuffColorFilter.InstrumentAction {
    public setCompoundDrawablesRelativeWithIntrinsicBounds(getDropDownView.valueOf dropDownView, onChanged changed, getDropdownItemCount itemCount) {
    }

    /**
     * accept has no effect for any value; none of the constructor's three arguments are kept.
     */
    @Override // o.getPorterDuffColorFilter.InstrumentAction
    public final void accept(Object obj) {
    }
}
