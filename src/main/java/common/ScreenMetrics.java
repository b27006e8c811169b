/*
 * Reads the display height in pixels from the given context's current display metrics on each
 * call.
 */
package common;

import android.content.Context;

/**
 * The screen's size in pixels.
 */
public final class ScreenMetrics {
    private ScreenMetrics() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
