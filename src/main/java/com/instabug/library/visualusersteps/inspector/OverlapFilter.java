/*
 * Keeps only the views whose on-screen visible bounds meet no view later in the list, so later
 * entries win over earlier ones they overlap.
 */
package com.instabug.library.visualusersteps.inspector;

import android.graphics.Rect;
import android.view.View;

import com.instabug.library.util.ListUtils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * This CollectionMapper removes from the collection all items whose
 * visible bounds intersect those of an item that comes after them.
 */
class OverlapFilter implements Function {

    public Collection<View> removeOverlapped(Collection<View> views) {
        List<View> viewList = ListUtils.toList(views);
        return removeOverlappedViews(viewList);
    }

    @Override
    public Object apply(Object views) throws Exception {
        return removeOverlapped((Collection<View>) views);
    }

    private Collection<View> removeOverlappedViews(List<View> views) {
        Collection<View> notOverlapped = new LinkedHashSet<>();
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // Compares each view only with itself and the views after it. For [A, B, C], where A's
            // bounds meet C's and B meets none, A is dropped while B and C are kept; the last view
            // is always kept.
            if (!overlapsAny(view, views.subList(i, views.size()))) {
                notOverlapped.add(view);
            }
        }

        return notOverlapped;
    }

    private boolean overlapsAny(View view, Collection<View> views) {
        for (View other : views) {
            if (overlaps(view, other)) {
                return true;
            }
        }

        return false;
    }

    private boolean overlaps(View view, View other) {
        // Skips the self-comparison, since the sublist starts at the view's own index.
        if (view == other) {
            return false;
        }

        // Rect.intersect changes the rect it is called on, which does no harm here because both
        // rects are fresh.
        return getVisibleBounds(view).intersect(getVisibleBounds(other));
    }

    private Rect getVisibleBounds(View view) {
        Rect visibleBounds = new Rect();
        view.getGlobalVisibleRect(visibleBounds);

        return visibleBounds;
    }
}
