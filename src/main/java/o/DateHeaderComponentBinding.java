package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of date_header_component: the date header component; the layout binds no view. */
public class DateHeaderComponentBinding extends SimpleLayoutBinding {
    public DateHeaderComponentBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
