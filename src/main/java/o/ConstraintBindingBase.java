package o;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a constraint layout's binding that binds no view.
 */
public abstract class ConstraintBindingBase extends ViewDataBinding {
    protected ConstraintBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
