/*
 * Contract for writing a bitmap into an output stream in some encoded form.
 */
package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

import java.io.OutputStream;

public interface BitmapEncoder {
    void compress(Bitmap bitmap, OutputStream outStream);
}
