package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_bottom_sheet_create_group: the create-group row of the chat list sheet; the layout binds no view. */
public class AdapterBottomSheetCreateGroupBinding extends SimpleLayoutBinding {
    public AdapterBottomSheetCreateGroupBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
