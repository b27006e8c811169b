package com.instabug.library.screenshot.instacapture;

import android.view.View;

/**
 * Picks the views whose area a screenshot masks.
 */
public interface ViewsFilter {

    boolean accept(View view);
}
