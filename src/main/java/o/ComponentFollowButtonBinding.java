package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of component_follow_button: the follow button component (variable 12, data); the layout binds no view. */
public class ComponentFollowButtonBinding extends SimpleLayoutBinding {
    public ComponentFollowButtonBinding(DataBindingComponent component, View root) {
        super(component, root, 12);
    }
}
