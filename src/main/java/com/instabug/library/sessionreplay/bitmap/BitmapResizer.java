package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

/**
 * Implementations return the bitmap resized for storing.
 */
public interface BitmapResizer {
    Bitmap scale(Bitmap bitmap);
}
