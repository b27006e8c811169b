/*
 * Tests whether a screen point falls inside a view's on-screen rectangle.
 */
package com.instabug.library.visualusersteps.inspector;

import android.view.View;

import io.reactivex.functions.Predicate;

/**
 * A predicate that decides if a point on the screen is within a view
 */
class ViewContainsPointPredicate implements Predicate {
    final float x;
    final float y;

    ViewContainsPointPredicate(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean test(Object view) throws Exception {
        return containsPointOnScreen((View) view);
    }

    public boolean containsPointOnScreen(View view) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);

        int viewLeft = viewLocation[0];
        int viewTop = viewLocation[1];
        int viewRight = viewLeft + view.getWidth();
        int viewBottom = viewTop + view.getHeight();

        // Left and top edges are inclusive, right and bottom exclusive: a 50×30 view at (100, 200)
        // accepts x from 100 up to but not including 150, and y from 200 up to but not including
        // 230.
        return x >= viewLeft && x < viewRight && y >= viewTop && y < viewBottom;
    }
}
