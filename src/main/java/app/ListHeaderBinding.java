package app;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the header layout that HeaderListBinding includes. No compiled file reads a view
 * or variable of it, so it declares none.
 */
public abstract class ListHeaderBinding extends ViewDataBinding {

    protected ListHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
