package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_gif_player: the GIF player included by the GIF message rows; the layout binds no view. */
public class LayoutGifPlayerBinding extends SimpleLayoutBinding {
    public LayoutGifPlayerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
