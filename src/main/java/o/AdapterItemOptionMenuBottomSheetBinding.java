package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_item_option_menu_bottom_sheet: a row of the option menu sheet; the layout binds no view. */
public class AdapterItemOptionMenuBottomSheetBinding extends SimpleLayoutBinding {
    public AdapterItemOptionMenuBottomSheetBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
