package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_status: the status view; the layout binds no view. */
public class LayoutStatusBinding extends SimpleLayoutBinding {
    public LayoutStatusBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
