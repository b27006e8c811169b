/*
 * Shows or hides a shimmer container from one Boolean variable, loading. Setting it marks bit 1 of
 * dirtyFlags and requests a rebind, and invalidateAll sets bit 2. executeBindings applies the
 * value whenever either bit is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerLayoutBinding extends ShimmerContainerBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views that have no binding logic to slots 1 to 4; slot 0 is the root shimmer
     * layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(com.garmeza.R.id.shimmerPlaceholder, 1);
        sViewsWithIds.put(com.garmeza.R.id.footerLayout, 2);
        sViewsWithIds.put(com.garmeza.R.id.selectedItemWrapper, 3);
        sViewsWithIds.put(com.garmeza.R.id.selectedTextLayout, 4);
    }

    public ShimmerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private ShimmerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields because loading is a plain value, so only setLoading
        // triggers a rebind.
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[0]);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 91, loading, is accepted; any other id returns false.
        if (91 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean loading = this.loading;
        boolean loadingBoolean = false;
        if ((dirtyFlags & 3) != 0) {
            // safeUnbox turns null into false, so a null loading counts as not loading for the
            // shimmer adapter.
            loadingBoolean = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 3) != 0) {
            // setVisible receives the boxed value, which may be null, while setShimmerVisibility
            // gets the unboxed one.
            VisibilityBindingAdapters.setVisible(this.shimmerLayout, loading);
            VisibilityBindingAdapters.setShimmerVisibility(this.shimmerLayout, loadingBoolean);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report.
        return false;
    }
}
