package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of component_recommended_profile: the recommended profile component; the layout binds no view. */
public class ComponentRecommendedProfileBinding extends SimpleLayoutBinding {
    public ComponentRecommendedProfileBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
