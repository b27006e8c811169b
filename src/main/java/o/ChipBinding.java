/*
 * Abstract binding base that holds one bindable String, text, which ChipBindingImpl writes in
 * setText and reads in executeBindings.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChipBinding extends ViewDataBinding {
    @Bindable
    protected String text;

    protected ChipBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
