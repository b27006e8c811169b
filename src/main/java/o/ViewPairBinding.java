package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the value-pair layout's binding: a primary and a secondary value, each shown only when
 * it is not empty.
 */
public abstract class ViewPairBinding extends ViewDataBinding {
    @Bindable
    protected String primaryValue;
    @Bindable
    protected String secondaryValue;

    protected ViewPairBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPrimaryValue(String primaryValue);

    public abstract void setSecondaryValue(String secondaryValue);
}
