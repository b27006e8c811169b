package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of component_pending_request_bar: the pending request bar component (variable 12, data); the layout binds no view. */
public class ComponentPendingRequestBarBinding extends SimpleLayoutBinding {
    public ComponentPendingRequestBarBinding(DataBindingComponent component, View root) {
        super(component, root, 12);
    }
}
