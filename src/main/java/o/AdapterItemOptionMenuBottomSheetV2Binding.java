package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_item_option_menu_bottom_sheet_v2: a row of the second option menu sheet; the layout binds no view. */
public class AdapterItemOptionMenuBottomSheetV2Binding extends SimpleLayoutBinding {
    public AdapterItemOptionMenuBottomSheetV2Binding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
