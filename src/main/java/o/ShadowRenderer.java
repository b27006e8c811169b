/*
 * Paints soft shadow gradients from three shades of one color that fade in alpha: a linear strip
 * for edges and a radial wedge for corners. setColors derives the shades, and each draw call
 * builds a new shader from them. Each draw applies the transform inside a save and restore pair,
 * so the canvas state is unchanged afterwards. The static color and position arrays are shared by
 * all instances and are rewritten on every draw.
 */
package o;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
    /**
     * Entries 1 and 2 are overwritten by each drawArcShadow call to fit the current radius.
     */
    private static final float[] quadPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    private static final int[] quadColors = new int[4];
    private static final float[] triplePositions = {0.0f, 0.5f, 1.0f};
    private static final int[] tripleColors = new int[3];
    private int endColor;
    private final Paint linearPaint;
    private int midColor;
    private final Paint colorPaint;
    private Paint clearPaint;
    private final Paint radialPaint;
    private int startColor;
    private final Path path;

    public Paint getColorPaint() {
        return this.colorPaint;
    }

    public ShadowRenderer(int shadowColor) {
        this.path = new Path();
        this.clearPaint = new Paint();
        this.colorPaint = new Paint();
        setColors(shadowColor);
        // Color 0 has zero alpha, so this paint is fully transparent.
        this.clearPaint.setColor(0);
        this.radialPaint = new Paint(4);
        this.radialPaint.setStyle(Paint.Style.FILL);
        this.linearPaint = new Paint(this.radialPaint);
    }

    public ShadowRenderer() {
        this(-16777216);
    }

    public void setColors(int color) {
        // Alphas 68, 20 and 0 out of 255 make the start shade the strongest and the end shade
        // fully transparent. colorPaint carries the start shade for solid fills.
        this.startColor = ColorUtils.setAlphaComponent(color, 68);
        this.midColor = ColorUtils.setAlphaComponent(color, 20);
        this.endColor = ColorUtils.setAlphaComponent(color, 0);
        this.colorPaint.setColor(this.startColor);
    }

    public void drawLinearShadow(Canvas canvas, Matrix transform, RectF bounds, int radius) {
        // Changes the caller's bounds in place. With top 10, bottom 20 and radius 4, bottom
        // becomes 24 and the offset moves the rect to top 6, bottom 20. The gradient then runs
        // from transparent at the top to the start shade at the bottom.
        bounds.bottom += (float) radius;
        bounds.offset(0.0f, (float) (-radius));
        tripleColors[0] = this.endColor;
        tripleColors[1] = this.midColor;
        tripleColors[2] = this.startColor;
        Shader shader = new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, tripleColors, triplePositions, Shader.TileMode.CLAMP);
        this.linearPaint.setShader(shader);
        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(bounds, this.linearPaint);
        canvas.restore();
    }

    public void drawArcShadow(Canvas canvas, Matrix transform, RectF bounds, int radius, float startAngle, float sweepAngle) {
        boolean flag;
        // A negative sweep reverses the gradient and skips building the wedge path, the outward
        // inset and the clipping.
        if (sweepAngle < 0.0f) {
            flag = true;
        } else {
            flag = false;
        }
        Path path = this.path;
        if (flag) {
            quadColors[0] = 0;
            quadColors[1] = this.endColor;
            quadColors[2] = this.midColor;
            quadColors[3] = this.startColor;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();
            // Grows bounds outward by radius on every side, so the shadow reaches past the arc's
            // own bounds.
            bounds.inset((float) (-radius), (float) (-radius));
            quadColors[0] = 0;
            quadColors[1] = this.startColor;
            quadColors[2] = this.midColor;
            quadColors[3] = this.endColor;
        }
        float gradientRadius = bounds.width() / 2.0f;
        // Zero or negative width draws nothing, which also avoids dividing by zero below.
        if (gradientRadius <= 0.0f) {
            return;
        }
        // For width 40, gradientRadius is 20. With radius 4, stop is 0.8 and the mid position is
        // 0.9. The gradient stays transparent inside 0.8, then blends through the shades out to
        // 1.0.
        float stop = 1.0f - (((float) radius) / gradientRadius);
        quadPositions[1] = stop;
        quadPositions[2] = stop + ((1.0f - stop) / 2.0f);
        Shader shader = new RadialGradient(bounds.centerX(), bounds.centerY(), gradientRadius, quadColors, quadPositions, Shader.TileMode.CLAMP);
        this.radialPaint.setShader(shader);
        canvas.save();
        canvas.concat(transform);
        // Scales vertically by height over width, so the circular gradient stretches to the
        // bounds' aspect.
        canvas.scale(1.0f, bounds.height() / bounds.width());
        if (!flag) {
            // Clips out the wedge covered by the shape, so the shadow appears only outside it.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, this.clearPaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, this.radialPaint);
        canvas.restore();
    }
}
