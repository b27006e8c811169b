/*
 * A base data-binding class for a layout with one bindable text value. Its constructor only passes
 * its arguments to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PositiveButtonBinding extends ViewDataBinding {
    @Bindable
    protected String text;

    protected PositiveButtonBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
