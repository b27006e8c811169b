/*
 * Draws a bar whose filled length follows the drawable's level, on top of a full-length track in a
 * background color. Setters store a value and redraw only when it changes. Each draw paints the
 * track at the maximum level 10000 and then the bar at the current level, both through one shared
 * Paint, Path and RectF: the geometry helpers fill rect and drawRoundRect reads it.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import com.facebook.drawee.drawable.DrawableUtils;

/**
 * A drawable that shows a bar filled according to its level.
 */
public class BarDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    private int backgroundColor = Integer.MIN_VALUE;
    private int color = 0x800080FF;
    private int padding = 10;
    private int thickness = 20;
    private int level = 0;
    private int cornerRadius = 0;
    private boolean hideWhenEmpty = false;
    private boolean vertical = false;


    /**
     * Sets the highlight color of the bar.
     *
     * @param color The bar color.
     */
    public void setColor(int color) {
        if (this.color != color) {
            this.color = color;
            invalidateSelf();
        }
    }


    /**
     * Sets the padding of the bar from its containing area.
     *
     * @param padding The padding, in pixels.
     */
    public void setPadding(int padding) {
        if (this.padding != padding) {
            this.padding = padding;
            invalidateSelf();
        }
    }


    @Override
    public boolean getPadding(Rect padding) {
        // Reports the same padding on all four sides and returns true only when it is non-zero.
        padding.set(this.padding, this.padding, this.padding, this.padding);
        return this.padding != 0;
    }


    @Override
    protected boolean onLevelChange(final int level) {
        this.level = level;
        invalidateSelf();
        // Returning true tells the framework the appearance changed.
        return true;
    }


    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
    }


    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }


    @Override
    public int getOpacity() {
        // The paint color is whatever drawRoundRect set last, so after a draw this reflects the
        // bar color rather than the track color.
        return DrawableUtils.getOpacityFromColor(paint.getColor());
    }


    @Override
    public void draw(Canvas canvas) {
        if (hideWhenEmpty &&
                level == 0) {
            return;
        }
        // The track is drawn first so the bar at the current level paints over it.
        if (vertical) {
            drawVertical(canvas, 10000, backgroundColor);
            drawVertical(canvas, level, color);
        } else {
            drawHorizontal(canvas, 10000, backgroundColor);
            drawHorizontal(canvas, level, color);
        }
    }


    private void drawHorizontal(Canvas canvas, final int level, int color) {
        final Rect bounds = getBounds();
        // Scales the inner width by level out of 10000: with width 220, padding 10 and level 5000
        // the bar is 200 * 5000 / 10000 = 100 pixels.
        final int width = (bounds.width() - padding * 2) * level / 10000;
        final int left = bounds.left + padding;
        // The bar sits along the bottom edge, inset from it by padding.
        final int top = bounds.bottom - padding - thickness;
        rect.set(left, top, left + width, top + thickness);
        drawRoundRect(canvas, color);
    }


    private void drawVertical(Canvas canvas, final int level, int color) {
        final Rect bounds = getBounds();
        // Vertical bars start at the top inset and grow downward as the level rises.
        final int height = (bounds.height() - padding * 2) * level / 10000;
        final int left = bounds.left + padding;
        final int top = bounds.top + padding;
        rect.set(left, top, left + thickness, top + height);
        drawRoundRect(canvas, color);
    }


    private void drawRoundRect(Canvas canvas, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        // The radius is capped at half the thickness so the rounded ends never exceed a
        // semicircle.
        path.addRoundRect(rect, Math.min(cornerRadius, thickness / 2), Math.min(cornerRadius, thickness / 2), Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
