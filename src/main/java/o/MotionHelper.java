/*
 * apply adds a line to (f, 0) on the given ShapePath and ignores f2 and f3; isPaused always
 * returns false.
 */
package o;

import com.google.android.material.shape.ShapePath;

public class MotionHelper {

    public void apply(float f, float f2, float f3, ShapePath locationCompat$Api18Impl) {
        locationCompat$Api18Impl.lineTo(f, 0.0f);
    }

    boolean isPaused() {
        return false;
    }
}
