package com.instabug.library.visualusersteps.inspector;

import android.view.View;

import java.util.Collection;

import o.commitAllowingStateLoss;
import o.performPictureInPictureModeChanged;

/**
 * An implementation of ViewFinder that searches
 * the views it is provided in the constructor.
 */
class InspectorViewFinder implements ViewFinder {
    private final Collection<View> views;

    /**
     * The collection is kept by reference, not copied, so later changes to it show up in later
     * searches.
     */
    InspectorViewFinder(Collection<View> views) {
        this.views = views;
        views.isEmpty();
    }

    @Override
    public performPictureInPictureModeChanged findViewsAt(float x, float y) {
        // Parents are removed before the overlap check. Otherwise a parent listed after its child
        // would overlap it and remove the child instead.
        return buildPipeline(x, y)
                .$values(ViewInspectorFactory.visibleViewFilter())
                .$values(ViewInspectorFactory.parentRemover())
                .$values(ViewInspectorFactory.overlapFilter())
                .valueOf(ViewInspectorFactory.emitterMapper());
    }

    public performPictureInPictureModeChanged buildPipeline(float x, float y) {
        // Only views that are VISIBLE and contain the point get past the first two steps.
        return commitAllowingStateLoss.$values(views)
                .valueOf(ViewInspectorFactory.visibilityPredicate())
                .valueOf(ViewInspectorFactory.pointPredicate(x, y))
                .valueOf()
                .Instrument()
                .$values(ViewInspectorFactory.identityMapper());
    }
}
