/*
 * Keeps the views that are not the direct parent of another view in the same collection, so deeper
 * views win over their containers.
 */
package com.instabug.library.visualusersteps.inspector;

import android.view.View;

import java.util.Collection;
import java.util.LinkedHashSet;

import io.reactivex.functions.Function;

/**
 * This CollectionMapper filters out all views from a collection
 * that have a child view in the given collection.
 */
class RemoveParentViews implements Function {

    public Collection<View> removeParents(Collection<View> views) {
        Collection<View> noParentsViews = new LinkedHashSet<>();
        for (View view : views) {
            // Only direct parents count: for [F, L, B], where B's parent is L and L's parent is F,
            // F and L are dropped and B is kept; with [F, B] alone, F stays.
            if (!hasChildIn(view, views)) {
                noParentsViews.add(view);
            }
        }

        return noParentsViews;
    }

    @Override
    public Object apply(Object views) throws Exception {
        return removeParents((Collection<View>) views);
    }

    private boolean hasChildIn(View parentCandidate, Collection<View> views) {
        for (View view : views) {
            if (view.getParent() == parentCandidate) {
                return true;
            }
        }
        return false;
    }
}
