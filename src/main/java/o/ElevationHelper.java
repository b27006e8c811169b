/*
 * Sets Android view outlines and elevation animations. setBoundsOutline makes the outline follow
 * the view's bounds. applyStateListAnimator reads android:stateListAnimator from the attributes
 * and style defaults. setElevationStateList builds an animator in code that changes elevation with
 * the enabled, liftable and lifted states.
 */
package o;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

public class ElevationHelper {
    private static final int[] STATE_LIST_ANIMATOR_ATTRS = {android.R.attr.stateListAnimator};

    ElevationHelper() {
    }

    public static void setBoundsOutline(View v) {
        v.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void applyStateListAnimator(View v, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = v.getContext();
        // The attribute array has exactly one entry, so index 0 below means stateListAnimator.
        TypedArray array = ThemeEnforcement.obtainStyledAttributes(context, attrs, STATE_LIST_ANIMATOR_ATTRS, defStyleAttr, defStyleRes);
        // The finally block recycles the TypedArray even if loading the animator throws.
        try {
            // When the attribute has no value, the view keeps whatever animator it already had.
            if (array.hasValue(0)) {
                v.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, array.getResourceId(0, 0)));
            }
        } finally {
            array.recycle();
        }
    }

    // Elevation is zero while liftable and not lifted, the given height when enabled, zero otherwise.
    public static void setElevationStateList(View v, float height) {
        long duration = (long) v.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator sla = new StateListAnimator();
        // StateListAnimator uses the first matching state set, so this more specific entry must
        // come before the plain enabled entry; -state_lifted requires lifted to be absent.
        sla.addState(new int[]{android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted}, ObjectAnimator.ofFloat(v, "elevation", 0.0f).setDuration(duration));
        sla.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(v, "elevation", height).setDuration(duration));
        // An empty state set matches any state, so it is the fallback for disabled views, and zero
        // duration sets elevation to 0 immediately.
        sla.addState(new int[0], ObjectAnimator.ofFloat(v, "elevation", 0.0f).setDuration(0L));
        v.setStateListAnimator(sla);
    }
}
