/*
 * Single-method contract that returns a Bitmap for two ints and a Bitmap.Config.
 */
package o;

import android.graphics.Bitmap;

public interface BitmapCreator {
    Bitmap createNakedBitmap(int i, int i2, Bitmap.Config config);
}
