/*
 * Maps a view to a rectangle in screen coordinates for masking, starting from computeVisibleRect
 * and offsetting it by the view's on-screen location.
 */
package com.instabug.library.screenshot.instacapture;

import android.graphics.Rect;
import android.view.View;

public final class ViewScreenRectMapper implements ViewToRectMapper {
    public static final ViewScreenRectMapper INSTANCE = new ViewScreenRectMapper();

    private ViewScreenRectMapper() {
    }

    @Override
    public Rect map(View view) {
        return computeScreenRect(view);
    }

    private Rect computeScreenRect(View view) {
        final var visibleRect = computeVisibleRect(view);
        final var location = new int[2];

        // When the starting rect is empty, the result is the view's screen bounds: a 50x30 view at
        // screen (100, 200) becomes left 100, top 200, right 150, bottom 230.
        view.getLocationOnScreen(location);

        visibleRect.top += location[1];
        visibleRect.bottom = visibleRect.top + view.getHeight();

        visibleRect.left += location[0];
        visibleRect.right = visibleRect.left + view.getWidth();

        return visibleRect;
    }

    private Rect computeVisibleRect(View view) {
        Rect visibleRect = null;
        // A view that is not VISIBLE, or whose root has no parent, starts from an empty rect.
        final var isHidden = view.getVisibility() != View.VISIBLE || view.getRootView().getParent() == null;

        View viewOrNull = isHidden ? null : view;

        if (viewOrNull != null) {
            final var globalVisibleRect = new Rect();
            final var notGloballyVisible = !view.getGlobalVisibleRect(globalVisibleRect);

            visibleRect = notGloballyVisible ? globalVisibleRect : null;
        }

        return visibleRect == null ? new Rect() : visibleRect;
    }
}
