package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of bottomsheet_block_user: the block user sheet; the layout binds no view. */
public class BottomsheetBlockUserBinding extends SimpleLayoutBinding {
    public BottomsheetBlockUserBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
