/*
 * Binds a nullable Boolean loading value, stored in replyFlag, to the visibility of the root
 * shimmer layout. setLoading, or setVariable with id 37, stores the value and marks bit 1 dirty,
 * while invalidateAll marks bit 2. executeBindings takes and clears the flags under this object's
 * lock before applying the value to the view, so the flags are only touched while holding that
 * lock.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11Pro.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ReplyFlagBindingImpl extends ReplyFlagBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means loading changed and bit 2 means rebind everything; starts as all ones until the
     * constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;
    private final ShimmerFrameLayout shimmerLayout;

    static {
        // Maps these view ids to slots 1 to 4 of the five-slot bindings array; slot 0 is the root
        // layout.
        sViewsWithIds.put(R.id.aso_screenshot_section_title, 1);
        sViewsWithIds.put(R.id.screenshot_list, 2);
        sViewsWithIds.put(R.id.screenshot_list_container, 3);
        sViewsWithIds.put(R.id.screenshot_loading_container, 4);
    }

    public ReplyFlagBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReplyFlagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 37 is handled; any other id returns false and changes nothing.
        if (37 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoading(Boolean loading) {
        this.replyFlag = loading;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A null loading value unboxes to false for the shimmer adapter, while setVisible receives
        // the raw Boolean.
        boolean androidXDatabindingViewDataBindingSafeUnboxLoading = false;
        Boolean loading = this.replyFlag;
        // Mask 3 makes either a loading change or a full invalidation apply the value.
        if ((dirtyFlags & 3) != 0) {
            androidXDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 3) != 0) {
            VisibilityBindingAdapters.setShimmerVisibility(this.shimmerLayout, androidXDatabindingViewDataBindingSafeUnboxLoading);
            VisibilityBindingAdapters.setVisible(this.shimmerLayout, loading);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }
}
