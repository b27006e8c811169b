package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_shell_layout_contact_selection: the loading shell of the contact selection list; the layout binds no view. */
public class AdapterShellLayoutContactSelectionBinding extends SimpleLayoutBinding {
    public AdapterShellLayoutContactSelectionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
