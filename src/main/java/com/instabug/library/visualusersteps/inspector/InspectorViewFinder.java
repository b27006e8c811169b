/*
 * Finds the view under a screen point by running the collection given at construction through a
 * Maybe pipeline. The pipeline keeps visible views that contain the point, drops library views and
 * direct parents, drops views overlapped by a later one, and then emits the first survivor or
 * completes empty.
 */
package com.instabug.library.visualusersteps.inspector;

import android.view.View;

import java.util.Collection;

import io.reactivex.Observable;
import io.reactivex.Maybe;

/**
 * An implementation of ViewFinder that searches
 * the views it is provided in the constructor.
 */
class InspectorViewFinder implements ViewFinder {
    private final Collection<View> views;

    InspectorViewFinder(Collection<View> views) {
        this.views = views;
        views.isEmpty();
    }

    @Override
    public Maybe findViewsAt(float x, float y) {
        // Parents are removed before the overlap step, so a child listed before its container is
        // not dropped for overlapping it.
        return buildPipeline(x, y)
                .map(ViewInspectorFactory.visibleViewFilter())
                .map(ViewInspectorFactory.parentRemover())
                .map(ViewInspectorFactory.overlapFilter())
                .flatMap(ViewInspectorFactory.emitterMapper());
    }

    public Maybe buildPipeline(float x, float y) {
        // Each subscription iterates the stored collection again; toList always yields a list, so
        // map receives an empty list when nothing matches.
        return Observable.fromIterable(views)
                .filter(ViewInspectorFactory.visibilityPredicate())
                .filter(ViewInspectorFactory.pointPredicate(x, y))
                .toList()
                .toMaybe()
                .map(ViewInspectorFactory.identityMapper());
    }
}
