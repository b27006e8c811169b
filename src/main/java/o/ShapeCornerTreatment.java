/*
 * Defines an overridable corner drawing hook. The CornerSize overload resolves the size against
 * the bounds rectangle and forwards the float to the second overload, which draws nothing unless a
 * subclass overrides it.
 */
package o;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapePath;

public class ShapeCornerTreatment {
    public void generatePath(ShapePath mPath, float diff, float contentCenter,
                                 RectF tabsRect, CornerSize tabHighlighter) {

        // resolve the size against the bounds, then delegate.
        generatePath(mPath, diff, contentCenter, tabHighlighter.getCornerSize(tabsRect));
    }

    /**
     * No-op by default.
     */
    public void generatePath(ShapePath movedPath, float widthWas, float widthIs, float diff) {
    }
}
