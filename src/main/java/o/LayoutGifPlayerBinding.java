package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import common.GifMessageViewModel;

/**
 * Binding of layout_gif_player: the GIF player included by the GIF message rows; the layout binds
 * no view, and it takes the row's GIF media as the rows set it.
 */
public class LayoutGifPlayerBinding extends SimpleLayoutBinding {
    public LayoutGifPlayerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }

    public void setGifMediaVM(GifMessageViewModel gifMediaVM) {
    }
}
