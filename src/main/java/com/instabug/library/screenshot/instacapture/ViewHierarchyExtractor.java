/*
 * Computes, on an IO pool thread, the screen rectangles to mask: it walks each root view returned
 * by FieldHelper.getRootViews, collects a rect for every view the filter accepts, then shifts each
 * rect for a display cutout. The caller gets a Future of the list and waits on it when needed.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.library.instacapture.screenshot.FieldHelper;
import com.instabug.library.instacapture.screenshot.RootViewInfo;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.util.ScreenUtility;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public final class ViewHierarchyExtractor implements HierarchyExtractor{
    private final ViewsFilter viewsFilter;
    private final ViewToRectMapper mapper;

    public ViewHierarchyExtractor(ViewsFilter viewsFilter, ViewToRectMapper mapper) {
        this.viewsFilter = viewsFilter;
        this.mapper = mapper;
    }

    @Override
    public Future extractMaskingRects(Activity activity) {
        final var rects = PoolProvider.submitIOTask(() -> {
            final Iterable<RootViewInfo> roots = FieldHelper.getRootViews(
                    activity,
                    CoreServiceLocator.getIgnoredViewsIds()
            );
            final var viewsRects = new ArrayList<Rect>();

            for (RootViewInfo root : roots) {
                final var rootView = root.getView();

                collectRects(rootView, viewsRects);
            }

            for (Rect rect : viewsRects) {
                adjustForCutout(activity, rect);
            }

            return viewsRects;
        });

        return rects;
    }

    /**
     * Walks depth-first with children in index order; once a view is accepted its subtree is
     * skipped, so an accepted container yields one rect, not one per child.
     */
    private void collectRects(View view, List rects) {
        if (viewsFilter.accept(view)) {
            rects.add(mapper.map(view));
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            int i = 0;
            while (i < childCount) {
                View child = viewGroup.getChildAt(i);

                collectRects(child, rects);
                i++;
            }
        }
    }

    private void adjustForCutout(Activity activity, Rect cutout) {
        // The cutout is read once per rect; with no cutout the rect is unchanged. Example: a first
        // edge of 80 moves left 100 and right 150 to 20 and 70.
        final var edges = ScreenUtility.getEdgesCutoutIfApplicable(activity);
        final var inset = edges != null ? edges.first : 0;

        cutout.left -= inset;
        cutout.right -= inset;
    }
}
