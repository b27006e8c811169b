package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_shell_layout_contact_sync: the loading shell of the contact sync list; the layout binds no view. */
public class AdapterShellLayoutContactSyncBinding extends SimpleLayoutBinding {
    public AdapterShellLayoutContactSyncBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
