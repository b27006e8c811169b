package o;

import android.graphics.RectF;

/**
 * One length measured from a rectangle (OffsetMeasure wraps one).
 */
public interface RectMeasure {
    float measure(RectF bounds);
}
