package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_recommended_profile: a recommended profile row (variable 62, obj); the layout binds no view. */
public class AdapterRecommendedProfileBinding extends SimpleLayoutBinding {
    public AdapterRecommendedProfileBinding(DataBindingComponent component, View root) {
        super(component, root, 62);
    }
}
