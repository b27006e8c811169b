/*
 * Declares one accessor through which an implementer supplies a Rect.
 */
package o;

import android.graphics.Rect;

public interface ReactHitSlopView {
    Rect getHitSlopRect();
}
