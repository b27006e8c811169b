/*
 * Abstract ViewDataBinding base that keeps the layout's root ConstraintLayout and a @Bindable item
 * field. obj, view and i are passed straight to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class setCompatVectorFromResourcesEnabled extends ViewDataBinding {
    public final ConstraintLayout root;
    @Bindable
    protected onKey item;

    protected setCompatVectorFromResourcesEnabled(Object obj, View view, int i,
            ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.root = constraintLayout;
    }
}
