package com.garmeza.react.bridge;

import android.content.Context;

import androidx.core.view.ViewCompat;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import shared.ShapeModel;
import shared.ShapeModelDrawable;

public final class NativeShimmerView extends ShimmerFrameLayout {

    /**
     * Both builders stay mutable behind their getters; edits take effect only when
     * updateBackground rebuilds them.
     */
    private final Shimmer.InstrumentAction shimmer = new Shimmer.InstrumentAction().toString(0f);
    private final ShapeModel.Builder shape = new ShapeModel().toBuilder();

    public NativeShimmerView(Context context) {
        super(context);
    }

    public final Shimmer.InstrumentAction getShimmer() {
        return shimmer;
    }

    public final ShapeModel.Builder getShape() {
        return shape;
    }

    // Applies the built shape as background and the built shimmer settings.
    public final void updateBackground() {
        // A new drawable is built on each call from the builder's current state.
        ShapeModelDrawable shapeDrawableNew = new ShapeModelDrawable(this.shape.build());
        ViewCompat.setBackground(this, shapeDrawableNew);
        setShimmer(shimmer.build());
    }
}
