package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of bottomsheet_unblock_user: the unblock user sheet; the layout binds no view. */
public class BottomsheetUnblockUserBinding extends SimpleLayoutBinding {
    public BottomsheetUnblockUserBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
