package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base binding of view_pass_benefits_header: the benefits header. */
public abstract class ViewPassBenefitsHeaderBinding extends ViewDataBinding {

    protected ViewPassBenefitsHeaderBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
