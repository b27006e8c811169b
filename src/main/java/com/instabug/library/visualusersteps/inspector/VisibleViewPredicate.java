/*
 * Accepts a view only when its own visibility is VISIBLE; INVISIBLE and GONE views fail, and
 * ancestors are not checked.
 */
package com.instabug.library.visualusersteps.inspector;

import android.view.View;

import io.reactivex.functions.Predicate;

/**
 * A predicate to filter only the visible views
 */
class VisibleViewPredicate implements Predicate {
    @Override
    public boolean test(Object view) throws Exception {
        return isVisible((View) view);
    }

    public boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
