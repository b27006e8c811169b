/*
 * Provides an abstract drawing base bound to a typed object given at construction. Subclasses
 * supply the intrinsic size, base and range drawing, and canvas preparation.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class hasCarrierFrequencyHz<S extends getSvid> {
    S svid;
    protected hasEphemerisData ephemerisData;

    public abstract int getIntrinsicWidth();
    public abstract int getIntrinsicHeight();

    public hasCarrierFrequencyHz(S chart) {
        this.svid = chart;
    }

    /**
     * This is the only assignment in this class, so ephemerisData stays null until this setter or
     * a subclass assigns it.
     */
    protected void setEphemerisData(hasEphemerisData theme) {
        this.ephemerisData = theme;
    }

    /**
     * Lets the spec check itself, then prepares the canvas.
     */
    void validateAndPrepare(Canvas c, float min) {

        svid.$values();

        prepareCanvas(c, min);
    }

    abstract void drawBase(Canvas c, Paint paint);

    abstract void prepareCanvas(Canvas c, float fixedPosition);

    abstract void drawRange(Canvas c, Paint paint, float startX, float startY, int nPoints);
}
