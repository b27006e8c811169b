package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a choice group's header binding: its arrow, divider and label, and the group it shows.
 */
public abstract class ChoiceGroupHeaderBinding extends ViewDataBinding {
    public final ImageView arrowIcon;
    public final View divider;
    public final TextView labelText;
    @Bindable
    protected ChoiceGroup editChoices;

    protected ChoiceGroupHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowIcon, View divider, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.divider = divider;
        this.labelText = labelText;
    }

    public abstract void setEditChoices(ChoiceGroup editChoices);
}
