package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_item_option_menu_bottom_sheet_withnew: a row of the option menu sheet with a new badge; the layout binds no view. */
public class AdapterItemOptionMenuBottomSheetWithnewBinding extends SimpleLayoutBinding {
    public AdapterItemOptionMenuBottomSheetWithnewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
