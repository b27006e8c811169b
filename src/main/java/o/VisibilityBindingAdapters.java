package o;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

    /** Sets a View visibility constant (VISIBLE, INVISIBLE, GONE). */
    @BindingAdapter("visibility")
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * Runs the animation resource on the view and tells the listener when it ends; with
     * toBeCleared the running animation is cleared instead. The offset, when given, delays the
     * start in milliseconds.
     */
    @BindingAdapter(value = {"animFile", "isToBeCleared", "animListener", "animStartOffset"}, requireAll = false)
    public static void setAnimation(View view, int animFile, boolean toBeCleared, AnimationEndListener listener, Long startOffset) {
        if (view == null) {
            return;
        }
        if (toBeCleared) {
            view.clearAnimation();
            return;
        }
        Animation animation;
        try {
            animation = AnimationUtils.loadAnimation(view.getContext(), animFile);
        } catch (Resources.NotFoundException e) {
            // An unknown animation resource leaves the view as it is.
            return;
        }
        if (startOffset != null) {
            animation.setStartOffset(startOffset);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }

    /** Shows the view when true; otherwise hides it and keeps its space (INVISIBLE). */
    @BindingAdapter("invisibility")
    public static void setInvisibility(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Reports a tagged view to the tracker the first time a layout pass finds it shown, as the
     * layouts' eventTag adapter in BindingAdapters.kt does: a tag already on the view is kept and
     * is what gets reported, and the id-keyed tag marks the view as reported. A null tag does
     * nothing; with no tracker nothing is marked, and a later binding checks again.
     */
    @BindingAdapter(value = {"eventTag", "eventTagListener"}, requireAll = false)
    public static void setEventTag(View view, String tag, TaggedViewTracker tracker) {
        if (tag == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (view.getTag() == null) {
                    view.setTag(tag);
                }
                if (view.getTag(com.ixtelin.androidsdk.plugins.survey.R.id.apx_view_tag) == null && tracker != null) {
                    view.setTag(com.ixtelin.androidsdk.plugins.survey.R.id.apx_view_tag, tag);
                    tracker.recordTaggedView((String) view.getTag());
                }
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
