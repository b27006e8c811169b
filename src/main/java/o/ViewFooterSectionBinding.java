package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base binding of view_footer_section: the listing's footer space. */
public abstract class ViewFooterSectionBinding extends ViewDataBinding {

    protected ViewFooterSectionBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
