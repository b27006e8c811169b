/*
 * Accepts a view when SettingsManager's private-views list holds a view for which
 * ExpressionChecks.InstrumentAction returns true given the two views' ids; the list is read afresh
 * on every call.
 */
package com.instabug.library.screenshot.instacapture;

import android.view.View;

import com.instabug.library.settings.SettingsManager;

import java.util.Iterator;

import o.ExpressionChecks;

public final class PrivateViewsFilter implements ViewsFilter {
    public static final PrivateViewsFilter INSTANCE = new PrivateViewsFilter();

    private PrivateViewsFilter() {
    }

    @Override
    public boolean accept(View view) {
        final var privateViews = SettingsManager.getInstance().getPrivateViews();

        // An empty list accepts nothing.
        if (privateViews.isEmpty()) {
            return false;
        }

        boolean anyMatch = false;
        Iterator<View> it = privateViews.iterator();
        while (it.hasNext()) {
            View privateView = it.next();
            Integer num = null;
            // Either id is passed as null when its view is null, so a null view or a null list
            // entry still reaches the check instead of throwing.
            Integer id = view == null ? null : Integer.valueOf(view.getId());
            if (privateView != null) {
                num = Integer.valueOf(privateView.getId());
            }
            if (ExpressionChecks.InstrumentAction(id, num)) {
                anyMatch = true;
                break;
            }
        }
        return anyMatch;
    }
}
