package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_single_choice_chip: a single-choice chip; the layout binds no view. */
public class LayoutSingleChoiceChipBinding extends SimpleLayoutBinding {
    public LayoutSingleChoiceChipBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
