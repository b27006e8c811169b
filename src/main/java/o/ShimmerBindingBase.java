package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base of the shimmer placeholder's binding: its shimmer layout, shown and animated while loading.
 */
public abstract class ShimmerBindingBase extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;
    @Bindable
    protected Boolean isLoading;

    protected ShimmerBindingBase(Object bindingComponent, View root, int localFieldCount, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setIsLoading(Boolean isLoading);
}
