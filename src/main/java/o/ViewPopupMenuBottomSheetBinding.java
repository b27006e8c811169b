package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of view_popup_menu_bottom_sheet: the popup menu sheet; the layout binds no view. */
public class ViewPopupMenuBottomSheetBinding extends SimpleLayoutBinding {
    public ViewPopupMenuBottomSheetBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
