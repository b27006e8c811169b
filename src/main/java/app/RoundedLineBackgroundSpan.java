/*
 * Draws a solid background rectangle behind one line of text, sized to the measured text width
 * plus padding on each side and placed by the alignment code. The paint's color is swapped in only
 * for the draw and then restored, so the caller's paint keeps its color.
 */
package app;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;

import kotlin.Pair;
import kotlin.math.MathKt;

public final class RoundedLineBackgroundSpan implements LineBackgroundSpan {
    public final int color;
    public final int alignment;
    public final int padding;

    public final RectF rect;

    public RoundedLineBackgroundSpan(int color, int alignment, int padding) {
        this.color = color;
        this.alignment = alignment;
        this.padding = padding;
        this.rect = new RectF();
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        ParameterChecks.checkNotNull(canvas, "canvas");
        ParameterChecks.checkNotNull(paint, "paint");
        ParameterChecks.checkNotNull(text, "text");

        int textWidth = MathKt.roundToInt(paint.measureText(text, start, end));
        int lastColor = paint.getColor();
        Pair<Integer, Integer> range;

        switch (alignment) {
            case 1:
                // Example: width 200, text width 100 and padding 10 give a range of 40 to 160.
                int totalWidth = right - left;

                range = new Pair<Integer, Integer>((totalWidth - textWidth) / 2 - padding,
                        (totalWidth + textWidth) / 2 + padding);
                break;
            case 3:
                range = new Pair<Integer, Integer>(left - padding,
                        left + textWidth + padding);
                break;
            // Alignment 5 ends the text at right, and the padding extends past right as well as
            // before the text.
            case 5:
                range = new Pair<Integer, Integer>(
                        right - textWidth - padding,
                        right + padding
                );
                break;
            // Any other code, like 3, starts the text at left.
            default:
                range = new Pair<Integer, Integer>(
                        left - padding,
                        left + textWidth + padding
                );
        }

        int rectLeft = range.component1();
        int rectRight = range.component2();

        // Integer division, so with padding 10 the first line starts at top minus 5, later lines
        // start at top plus 5, and every line ends at bottom plus 5.
        rect.set(rectLeft - 0.0f,
                top - ((lineNumber == 0) ? (padding/2) : (padding/-2)),
                rectRight + 0.0f,
                bottom + (padding/2)
        );

        paint.setColor(color);
        // Both radii are zero, so the corners stay square despite the drawRoundRect call.
        canvas.drawRoundRect(rect, 0.0f, 0.0f,  paint);
        paint.setColor(lastColor);
    }
}
