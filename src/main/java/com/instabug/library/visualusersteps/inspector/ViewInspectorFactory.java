package com.instabug.library.visualusersteps.inspector;

import android.view.View;

import java.util.Iterator;

import o.DefaultSpecialEffectsController$1;
import o.performPictureInPictureModeChanged;
import o.retainMatchingViews;

/**
 * This class bundles together all the ViewInspector pipeline steps.
 */
abstract class ViewInspectorFactory {
    /**
     * Returns the filter that drops views whose class is under com.instabug. The visibility test
     * itself is visibilityPredicate.
     */
    static retainMatchingViews visibleViewFilter() {
        return new FilterNonInstabugViews();
    }

    static retainMatchingViews overlapFilter() {
        return new OverlapFilter();
    }

    static retainMatchingViews parentRemover() {
        return new RemoveParentViews();
    }

    static retainMatchingViews emitterMapper() {
        return new CollectionToEmitter();
    }

    static DefaultSpecialEffectsController$1 visibilityPredicate() {
        return new VisibleViewPredicate();
    }

    /**
     * x and y are screen coordinates, matched against each view's screen bounds with right and
     * bottom edges excluded.
     */
    static DefaultSpecialEffectsController$1 pointPredicate(float x, float y) {
        return new ViewContainsPointPredicate(x, y);
    }

    static performPictureInPictureModeChanged emitterFrom(Iterator<View> iterator) {
        // The emitter consumes the iterator, so each iterator backs only one emitter.
        return performPictureInPictureModeChanged.valueOf(new IteratorEmitter(iterator));
    }

    static retainMatchingViews identityMapper() {
        return new IdentityCollectionMapper();
    }
}
