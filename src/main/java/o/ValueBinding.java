/*
 * Data-binding base for a layout with one bindable Boolean, whose setter subclasses must supply.
 */
package o;

import android.view.View;

public abstract class ValueBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected Boolean value;

    public abstract void setValue(Boolean bool);

    protected ValueBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
