package core;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the "powered by" layout's binding; the layout binds no view.
 */
public abstract class PoweredByBindingBase extends ViewDataBinding {
    protected PoweredByBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
