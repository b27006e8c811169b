package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of toolbar_full_screen_image: the toolbar of the full-screen image screen; the layout binds no view. */
public class ToolbarFullScreenImageBinding extends SimpleLayoutBinding {
    public ToolbarFullScreenImageBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
