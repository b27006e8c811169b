package com.instabug.library.visualusersteps.inspector;

import io.reactivex.Maybe;

/**
 * Finds the views at a point on the screen
 */
public interface ViewFinder {
    /**
     * In InspectorViewFinder, x and y are compared with screen bounds, so they must be screen
     * coordinates.
     */
    Maybe findViewsAt(float x, float y);
}
