package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base binding of view_section_separator: a section separator. */
public abstract class ViewSectionSeparatorBinding extends ViewDataBinding {

    protected ViewSectionSeparatorBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
