package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_watch_live_error_view: the error view of the live video; the layout binds no view. */
public class LayoutWatchLiveErrorViewBinding extends SimpleLayoutBinding {
    public LayoutWatchLiveErrorViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
