package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the label layout's binding: its title view and the label it shows.
 */
public abstract class LabelBindingBase extends ViewDataBinding {
    public final TextView title;
    @Bindable
    protected LabelItem mLabel;

    protected LabelBindingBase(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

    public abstract void setLabel(LabelItem label);
}
