package o;

public final class cleanupAutoSizePresetSizes implements getPorterDuffColorFilter.InstrumentAction {

    public cleanupAutoSizePresetSizes(getDropDownView.valueOf dropDownView, onChanged changed, getDropdownItemCount itemCount) {
    }

    // No-op.
    @Override
    public final void accept(Object value) {}

}
