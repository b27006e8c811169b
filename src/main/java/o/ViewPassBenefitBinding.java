package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base binding of view_pass_benefit: one pass benefit. */
public abstract class ViewPassBenefitBinding extends ViewDataBinding {

    protected ViewPassBenefitBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
