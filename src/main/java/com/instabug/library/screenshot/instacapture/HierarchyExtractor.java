package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import java.util.concurrent.Future;

/**
 * Walks an activity's windows for the screen areas to mask; the Future gives a list of Rect.
 */
public interface HierarchyExtractor {

    Future extractMaskingRects(Activity activity);
}
