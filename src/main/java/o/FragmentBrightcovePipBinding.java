package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_brightcove_pip: the picture-in-picture player fragment; the layout binds no view. */
public class FragmentBrightcovePipBinding extends SimpleLayoutBinding {
    public FragmentBrightcovePipBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
