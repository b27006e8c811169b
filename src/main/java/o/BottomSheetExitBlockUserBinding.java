package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of bottom_sheet_exit_block_user: the exit or block user sheet; the layout binds no view. */
public class BottomSheetExitBlockUserBinding extends SimpleLayoutBinding {
    public BottomSheetExitBlockUserBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
