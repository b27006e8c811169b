package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of component_pending_request_icon: the pending request icon component (variable 12, data); the layout binds no view. */
public class ComponentPendingRequestIconBinding extends SimpleLayoutBinding {
    public ComponentPendingRequestIconBinding(DataBindingComponent component, View root) {
        super(component, root, 12);
    }
}
