package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of pager_animation_layout: the pager animation; the layout binds no view. */
public class PagerAnimationLayoutBinding extends SimpleLayoutBinding {
    public PagerAnimationLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
