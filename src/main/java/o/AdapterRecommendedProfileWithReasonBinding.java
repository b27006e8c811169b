package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of adapter_recommended_profile_with_reason: a recommended profile row with its reason (variable 62, obj); the layout binds no view. */
public class AdapterRecommendedProfileWithReasonBinding extends SimpleLayoutBinding {
    public AdapterRecommendedProfileWithReasonBinding(DataBindingComponent component, View root) {
        super(component, root, 62);
    }
}
