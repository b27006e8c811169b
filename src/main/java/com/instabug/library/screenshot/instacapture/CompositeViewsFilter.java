/*
 * Combines several ViewsFilter instances into one that accepts a view when at least one member
 * accepts it.
 */
package com.instabug.library.screenshot.instacapture;

import android.view.View;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CompositeViewsFilter implements ViewsFilter {
    private final Set<ViewsFilter> filters;

    public CompositeViewsFilter(Collection<? extends ViewsFilter> filters) {
        // Equal filters collapse into one entry in the set.
        this.filters = CollectionsKt.toSet(filters);
    }

    @Override
    public boolean accept(View view) {
        // Stops at the first accepting filter; with no filters the result is false.
        var anyAccepted = false;

        Iterator it = filters.iterator();
        while (it.hasNext()) {
            final ViewsFilter filter = ((ViewsFilter) it.next());
            if (filter.accept(view)) {
                anyAccepted = true;
                break;
            }
        }
        return anyAccepted;
    }
}
