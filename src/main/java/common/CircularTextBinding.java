package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the circular-text layout's binding: it exposes no views; the text is its one variable.
 */
public abstract class CircularTextBinding extends ViewDataBinding {
    @Bindable
    protected String text;

    protected CircularTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
