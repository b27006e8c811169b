/*
 * Data binding for a header layout that holds no variables. It maps five views: the root
 * ConstraintLayout in slot 0 and the four ids from VIEW_ID_MAP in slots 1 to 4. Its rebind cycle
 * only sets and clears a dirty flag. invalidateAll marks the binding dirty and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports it. Every access to the flag is
 * synchronized on the instance.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HeaderTitleBinding extends HeaderTitleBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP;
    private long mDirtyFlags;

    public HeaderTitleBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    private HeaderTitleBinding(DataBindingComponent component, View root, Object[] bindings) {
        // bindings[0] is cast to ConstraintLayout, so the first slot must hold one.
        super(component, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // All bits start set until invalidateAll narrows the flags to the single value 1.
        this.mDirtyFlags = -1L;
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is accepted and its value ignored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(com.app.dream11.R.id.header_sub_title, 1);
        VIEW_ID_MAP.put(com.app.dream11.R.id.title_wrapper, 2);
        VIEW_ID_MAP.put(com.app.dream11.R.id.premium_pass_icon, 3);
        VIEW_ID_MAP.put(com.app.dream11.R.id.header_title, 4);
    }
}
