package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the binding o.cleanup (a LinearLayout root that binds no view): it names no view or variable. */
public abstract class UnboundLayoutBinding extends ViewDataBinding {
    protected UnboundLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
