/*
 * Base data-binding class for a layout that exposes one bindable click listener, which subclasses
 * apply to their own views.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickListener;

    protected ButtonBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
