package app;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the pass-type layout's binding: the pass title and description, whose texts follow
 * whether the pass is unlimited.
 */
public abstract class PassTypeBinding extends ViewDataBinding {
    public final TextView passDescription;
    public final TextView passTitle;
    @Bindable
    protected Boolean isUnlimited;

    protected PassTypeBinding(Object bindingComponent, View root, int localFieldCount, TextView passDescription, TextView passTitle) {
        super(bindingComponent, root, localFieldCount);
        this.passDescription = passDescription;
        this.passTitle = passTitle;
    }

    public abstract void setIsUnlimited(Boolean isUnlimited);
}
