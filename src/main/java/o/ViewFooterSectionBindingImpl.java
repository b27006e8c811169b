/*
 * Wraps the footer layout's root view for data binding. The constructor maps the root, tags it
 * with this binding and marks everything dirty. executeBindings then only clears the dirty flag,
 * because the layout declares no variables and no id-named views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.R;

/** view_footer_section: binds no variable; it maps the root. */
public class ViewFooterSectionBindingImpl extends ViewFooterSectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ViewFooterSectionBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewFooterSectionBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        ((View) views[0]).setTag(null);
        setRootTag(root);
        // Runs last so the root is already tagged when the rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
