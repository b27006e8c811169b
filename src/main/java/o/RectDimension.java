package o;

import android.graphics.RectF;

/** A size measured against a rectangle; o.FixedOffset gives a fixed one. */
public interface RectDimension {
    float getSize(RectF rectF);
}
