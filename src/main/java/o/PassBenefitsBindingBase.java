package o;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the pass-benefits header's binding; the layout binds no view.
 */
public abstract class PassBenefitsBindingBase extends ViewDataBinding {
    protected PassBenefitsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
