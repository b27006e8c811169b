package shared;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a relative-layout row's binding that binds no view.
 */
public abstract class RelativeRowBinding extends ViewDataBinding {
    protected RelativeRowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
