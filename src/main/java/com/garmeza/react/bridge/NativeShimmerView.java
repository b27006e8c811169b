/*
 * A shimmer frame layout that holds two mutable builders, one for the shimmer highlight and one
 * for the background shape. Callers get a builder through its getter, change it, then call
 * updateBackground to apply both. Builder changes have no visible effect until that call.
 */
package com.garmeza.react.bridge;

import android.content.Context;

import androidx.core.view.ViewCompat;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class NativeShimmerView extends ShimmerFrameLayout {

    /**
     * Tilt starts at zero, so the highlight band is not slanted unless a caller changes it.
     */
    private final Shimmer.ColorHighlightBuilder shimmer = new Shimmer.ColorHighlightBuilder().setTilt(0f);
    private final ShapeAppearanceModel.Builder shape = new ShapeAppearanceModel().toBuilder();

    public NativeShimmerView(Context context) {
        super(context);
    }

    public final Shimmer.ColorHighlightBuilder getShimmer() {
        return shimmer;
    }

    public final ShapeAppearanceModel.Builder getShape() {
        return shape;
    }

    // Applies the built shape as background and the built shimmer settings.
    public final void updateBackground() {
        // Each call builds a new drawable from the builder's current state, so repeated calls
        // reflect the latest shape changes.
        MaterialShapeDrawable shapeDrawableNew = new MaterialShapeDrawable(this.shape.build());
        ViewCompat.setBackground(this, shapeDrawableNew);
        setShimmer(shimmer.build());
    }
}
