/*
 * Abstract data-binding base that hands its constructor arguments unchanged to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    protected BaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
