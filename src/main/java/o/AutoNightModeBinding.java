/*
 * Abstract data-binding base that adds no variables or views; its constructor only forwards its
 * three arguments to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AutoNightModeBinding extends ViewDataBinding {

    protected AutoNightModeBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
