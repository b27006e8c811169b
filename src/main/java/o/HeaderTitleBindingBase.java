package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the header-title layout's binding: it has no variables and exposes its root layout.
 */
public abstract class HeaderTitleBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    protected HeaderTitleBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
