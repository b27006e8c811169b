/*
 * Drops views whose runtime class name starts with the library's package prefix, so the finder
 * pipeline never reports the library's own view classes, and keeps the remaining views in input
 * order.
 */
package com.instabug.library.visualusersteps.inspector;

import android.view.View;

import java.util.Collection;
import java.util.LinkedHashSet;

import io.reactivex.functions.Function;

/**
 * This CollectionMapper filters out all views from a collection
 * of which the class name starts with "com.instabug".
 */
class FilterNonInstabugViews implements Function {

    public Collection<View> filterCollection(Collection<View> views) {
        // LinkedHashSet keeps the input order and collapses repeated entries of the same view.
        Collection<View> filteredViews = new LinkedHashSet<>();
        for (View view : views) {
            if (isNotInstabugView(view)) {
                filteredViews.add(view);
            }
        }

        return filteredViews;
    }

    @Override
    public Object apply(Object views) throws Exception {
        return filterCollection((Collection<View>) views);
    }

    private boolean isNotInstabugView(View view) {
        // Tests the runtime class, so an app-package subclass passes even when it extends a
        // library view.
        return !view.getClass().getName().startsWith("com.instabug");
    }
}
