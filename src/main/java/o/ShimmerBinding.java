/*
 * Binds a nullable Boolean, isLoading, to a shimmer layout. setIsLoading stores the value and sets
 * dirty bit 0x1, and invalidateAll sets 0x2 for a full bind. executeBindings passes the value to
 * two visibility adapters whenever either bit is set. No object is observed, so onFieldChange
 * never has work to do.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBinding extends ShimmerBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags;

    public ShimmerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, includedLayouts, viewsWithIds));
    }

    private ShimmerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ShimmerFrameLayout) objArr[0]);
        this.dirtyFlags = -1L;
        ((LinearLayout) objArr[1]).setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 92 is the only variable id accepted, and it sets isLoading.
        if (92 != i) {
            return false;
        }
        setIsLoading((Boolean) obj);
        return true;
    }

    @Override
    public void setIsLoading(Boolean bool) {
        this.isLoading = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.isLoading;
        // Mask 3 covers both 0x1 and 0x2, so a full bind reapplies the value even when
        // setIsLoading was never called.
        if ((j & 3) != 0) {
            // safeUnbox turns a null isLoading into false for setShimmerVisibility, while
            // setVisible still receives the raw Boolean, null included.
            z = androidx.databinding.ViewDataBinding.safeUnbox(bool);
        } else {
            z = false;
        }
        if ((3 & j) != 0) {
            VisibilityBindingAdapters.setVisible(this.shimmerLayout, bool);
            VisibilityBindingAdapters.setShimmerVisibility(this.shimmerLayout, z);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
