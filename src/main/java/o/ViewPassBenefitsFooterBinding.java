package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base binding of view_pass_benefits_footer: the benefits footer. */
public abstract class ViewPassBenefitsFooterBinding extends ViewDataBinding {

    protected ViewPassBenefitsFooterBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
