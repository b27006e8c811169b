/*
 * Contract for deriving one float measurement from a rectangle.
 */
package o;

import android.graphics.RectF;

public interface BoundsMeasurer {
    float measure(RectF rectF);
}
