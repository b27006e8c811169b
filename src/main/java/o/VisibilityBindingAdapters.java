package o;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The bindings' visibility adapter: a Boolean shows the view, and false or null hides it (GONE),
 * as the layouts' android:visibility adapter in BindingAdapters.kt does; a shimmer layout's effect
 * runs while it is shown.
 */
public final class VisibilityBindingAdapters {
    private VisibilityBindingAdapters() {
    }

    @BindingAdapter("android:visibility")
    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("shimmerEffectVisibility")
    public static void setShimmerVisibility(ShimmerFrameLayout layout, boolean showShimmer) {
        if (showShimmer) {
            layout.startShimmer();
        } else {
            layout.stopShimmer();
        }
    }
}
