package o;

import android.graphics.RectF;

public class hasBearingAccuracy {
    /**
     * Resolves the highlight size for tabsRect and passes it as the last argument of the
     * four-argument overload.
     */
    public void generatePath(LocationCompat$Api18Impl mPath, float diff, float contentCenter,
                                 RectF tabsRect, getVerticalAccuracyMeters tabHighlighter) {

        // resolve the size against the bounds, then delegate.
        generatePath(mPath, diff, contentCenter, tabHighlighter.InstrumentAction(tabsRect));
    }

    /**
     * No-op by default.
     */
    public void generatePath(LocationCompat$Api18Impl movedPath, float widthWas, float widthIs, float diff) {
    }
}
