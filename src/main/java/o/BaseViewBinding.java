/*
 * Abstract data-binding base that passes its binding component, root view and field count straight
 * to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {
    protected BaseViewBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
