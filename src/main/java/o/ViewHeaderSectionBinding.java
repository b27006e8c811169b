package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base binding of view_header_section: the listing's header space. */
public abstract class ViewHeaderSectionBinding extends ViewDataBinding {

    protected ViewHeaderSectionBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
