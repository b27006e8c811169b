/*
 * The screen builds the binding with inflate, which wraps the root and three views found by id. It
 * then passes the view model through setVariable, which pushes the model's indicator drawable into
 * each dot already in indicatorLayout. Dots added after that call keep their own image until
 * setVariable runs again.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of pager_animation: the Lottie view, the page selector over it and the indicator's dots.
 * Its variable pagerAnimationVM (BR id 71) gives each dot the view model's indicator drawable.
 */
public final class PagerAnimationBinding implements ViewBinding {
    public static final int PAGER_ANIMATION_VM = 71;

    @NonNull
    private final View rootView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final View loginPageSelector;
    @NonNull
    public final LinearLayout indicatorLayout;
    private PagerAnimationViewModel pagerAnimationVM;

    private PagerAnimationBinding(@NonNull View rootView, @NonNull LottieAnimationView animationView,
                                  @NonNull View loginPageSelector, @NonNull LinearLayout indicatorLayout) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.loginPageSelector = loginPageSelector;
        this.indicatorLayout = indicatorLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and leaves the stored model unchanged.
        if (variableId != PAGER_ANIMATION_VM) {
            return false;
        }
        // A value that is not a PagerAnimationViewModel throws ClassCastException. Null clears the
        // model and changes no dot.
        pagerAnimationVM = (PagerAnimationViewModel) variable;
        // Each child of the indicator layout must be an ImageView, or the cast throws.
        for (int i = 0; pagerAnimationVM != null && i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(pagerAnimationVM.getIndicatorRes());
        }
        return true;
    }

    @NonNull
    public static PagerAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The layout is inflated against the parent but not attached, so it gets the parent's
        // layout params. With attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.pager_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups are not null-checked, so an id missing from the layout leaves that field
        // null.
        return new PagerAnimationBinding(root, root.findViewById(R.id.animationView),
                root.findViewById(R.id.loginPageSelector), root.findViewById(R.id.indicatorLayout));
    }
}
