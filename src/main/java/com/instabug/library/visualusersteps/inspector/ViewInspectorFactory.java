/*
 * Gathers the pipeline steps that InspectorViewFinder chains together; every call returns a new
 * object, so pipelines share no step instances.
 */
package com.instabug.library.visualusersteps.inspector;

import android.view.View;

import java.util.Iterator;

import io.reactivex.functions.Predicate;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;

/**
 * This class bundles together all the ViewInspector pipeline steps.
 */
abstract class ViewInspectorFactory {
    static Function visibleViewFilter() {
        return new FilterNonInstabugViews();
    }

    static Function overlapFilter() {
        return new OverlapFilter();
    }

    static Function parentRemover() {
        return new RemoveParentViews();
    }

    static Function emitterMapper() {
        return new CollectionToEmitter();
    }

    static Predicate visibilityPredicate() {
        return new VisibleViewPredicate();
    }

    static Predicate pointPredicate(float x, float y) {
        return new ViewContainsPointPredicate(x, y);
    }

    static Maybe emitterFrom(Iterator<View> iterator) {
        // Each subscription to the returned Maybe calls next on this same iterator, so subscribing
        // again emits the following view rather than the first.
        return Maybe.create(new IteratorEmitter(iterator));
    }

    static Function identityMapper() {
        return new IdentityCollectionMapper();
    }
}
