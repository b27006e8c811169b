/*
 * A span that paints nothing and only occupies a fixed box, width wide and height tall above the
 * baseline, so that text can hold an empty gap of a set size. The index is only stored and
 * returned.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class TopPaddingSpan extends ReplacementSpan implements MeasuredSpan {

    private int height;

    private int width;

    private int index;

    public TopPaddingSpan(int i, int i2, int i3) {
        this.index = i;
        this.width = i2;
        this.height = i3;
    }

    public int getIndex() {
        return this.index;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    // Reserves the given height above the baseline and the given width.
    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        // fontMetricsInt may be null when only the width is needed. Example: a height of 40 sets
        // ascent and top to -40 and descent and bottom to 0.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = -this.height;
            fontMetricsInt.descent = 0;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = 0;
        }
        return this.width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
    }
}
