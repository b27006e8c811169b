/*
 * Abstract data binding that only adds a bindable ItemViewModel field, mItem, for subclasses to
 * set and read.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {
    @Bindable
    protected ItemViewModel mItem;

    protected BaseItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
