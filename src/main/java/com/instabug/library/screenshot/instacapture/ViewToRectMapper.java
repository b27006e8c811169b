package com.instabug.library.screenshot.instacapture;

import android.graphics.Rect;
import android.view.View;

/**
 * Gives the area of the screen a view covers.
 */
public interface ViewToRectMapper {

    Rect map(View view);
}
