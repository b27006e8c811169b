/*
 * Tracks a content rectangle inset inside a view and one committed matrix for panning and zooming
 * that content, keeping scale within per-axis limits and translation within the content bounds
 * plus an optional overflow. Callers build a candidate with the scale or translate helpers, which
 * start from the committed matrix, then commit it through applyMatrix, which copies it in, clamps
 * it with constrainMatrix and may invalidate the view. constrainMatrix also records the clamped
 * scale that the zoom and validity queries read. The float buffers and temporary matrix are reused
 * on every call, so calls must not overlap across threads.
 */
package o;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class MatrixZoomHelper {
    /**
     * The committed transform; getMatrix returns this same instance, so changes made through it
     * skip the clamping.
     */
    protected final Matrix baseMatrix = new Matrix();

    protected RectF contentRect = new RectF();
    protected float viewWidth = 0;
    protected float viewHeight = 0;

    /**
     * Through the setters, minimums never go below 1, and a maximum passed as 0 means no upper
     * limit.
     */
    private float minScaleY = 1, maxScaleY = Float.MAX_VALUE;
    private float minScaleX = 1, maxScaleX = Float.MAX_VALUE;

    /**
     * Scale recorded by the last constrainMatrix call, whichever matrix that call was given.
     */
    private float currentScaleX = 1;
    private float currentScaleY = 1;

    private float transX = 0;
    private float overflowX = 0, overflowY = 0;

    protected float[] matrixValues = new float[9];
    protected Matrix tempMatrix = new Matrix();
    protected final float[] scratchValues = new float[9];

    /**
     * Captures the four insets before the size changes so they survive it: a 100x100 view with
     * rect (10,10,90,90) resized to 200x150 becomes (10,10,190,140).
     */
    public void setViewSize(float newWidth, float newHeight) {
        float currentLeft = getLeftPos();
        float currentTop = getTopPos();
        float currentRight = getRightGap();
        float currentBottom = getViewBottom();

        viewHeight = newHeight;
        viewWidth = newWidth;

        setRect(currentLeft, currentTop, currentRight, currentBottom);
    }

    public boolean hasSize() {
        return viewHeight > 0 && viewWidth > 0;
    }

    public void setRect(float left, float top, float right, float bottom) {
        // right and bottom are insets from the view's edges, so a right of 10 in a 100-wide view
        // gives contentRect.right 90.
        contentRect.set(left, top, viewWidth - right, viewHeight - bottom);
    }

    public float getLeftPos() {
        return contentRect.left;
    }

    /**
     * Turns contentRect.right back into an inset, the reverse of what setRect does with its right
     * argument.
     */
    public float getRightGap() {
        return viewWidth - contentRect.right;
    }

    public float getTopPos() {
        return contentRect.top;
    }

    public float getViewBottom() {
        return viewHeight - contentRect.bottom;
    }

    public float getTop() {
        return contentRect.top;
    }

    public float getLeft() {
        return contentRect.left;
    }

    public float getRight() {
        return contentRect.right;
    }

    public float getBottom() {
        return contentRect.bottom;
    }

    public float getContentWidth() {
        return contentRect.width();
    }

    public float getHeight() {
        return contentRect.height();
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public ChartPoint getCenter() {
        return ChartPoint.getInstance(contentRect.centerX(), contentRect.centerY());
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public float getMinDimension() {
        return Math.min(contentRect.width(), contentRect.height());
    }

    public void scaleMatrix(float sx, float sy, Matrix outMatrix) {
        outMatrix.reset();
        // Starts from the committed matrix, so the scale multiplies the current zoom; with no
        // pivot it scales around the origin.
        outMatrix.set(baseMatrix);
        outMatrix.postScale(sx, sy);
    }

    public void scaleMatrixAround(float sx, float sy, float px, float py,
                                  Matrix outMatrix) {
        outMatrix.reset();
        outMatrix.set(baseMatrix);
        // this will translate the screen position
        outMatrix.postScale(sx, sy, px, py);
    }

    public void resetScale(Matrix outMatrix) {
        // Also resets both minimum scales to 1; baseMatrix itself stays unchanged until the result
        // is applied.
        minScaleX = 1;
        minScaleY = 1;

        outMatrix.set(baseMatrix);
        float[] values = matrixValues;
        for (int i = 0; i < 9; i++) values[i] = 0;

        // Only translation and scale are overwritten afterwards, so any skew or perspective
        // entries from baseMatrix carry over.
        outMatrix.getValues(values);
        values[Matrix.MTRANS_X] = 0;
        values[Matrix.MTRANS_Y] = 0;
        values[Matrix.MSCALE_X] = 1;
        values[Matrix.MSCALE_Y] = 1;

        outMatrix.setValues(values);
    }

    public void translateMatrix(float[] pos, Matrix outMatrix) {
        outMatrix.reset();
        outMatrix.set(baseMatrix);
        // Moves point pos to the content's top-left corner: pos (150, 80) with left 10 and top 20
        // translates by (-140, -60).
        outMatrix.postTranslate(-(pos[0] - getLeftPos()), -(pos[1] - getTopPos()));
    }

    public void translateAndApply(float[] pos, View target) {
        // Uses the shared tempMatrix, which applyMatrix then overwrites with the clamped result.
        Matrix matrix = tempMatrix;
        matrix.reset();
        matrix.set(baseMatrix);

        matrix.postTranslate(-(pos[0] - getLeftPos()), -(pos[1] - getTopPos()));
        applyMatrix(matrix, target, true);
    }

    public Matrix applyMatrix(Matrix matrix, View target, boolean invalidate) {
        // Copy in, clamp in place, copy back: the caller's matrix ends up equal to the committed
        // one and is the instance returned.
        baseMatrix.set(matrix);
        constrainMatrix(baseMatrix, contentRect);
        if (invalidate) target.invalidate();
        matrix.set(baseMatrix);

        return matrix;
    }

    /**
     * Clamps the scale to the configured limits and the translation to the bounds plus the overflow.
     */
    public void constrainMatrix(Matrix outMatrix, RectF bounds) {
        // scratchValues is shared across calls, so this method is not reentrant.
        outMatrix.getValues(scratchValues);

        float[] values = scratchValues;

        final float transX = values[Matrix.MTRANS_X];
        float sx = values[Matrix.MSCALE_X];
        final float transY = values[Matrix.MTRANS_Y];
        float sy = values[Matrix.MSCALE_Y];

        // The minimum is applied first and the maximum last, so if the minimum exceeds the maximum
        // the maximum wins.
        currentScaleX = Math.min(Math.max(minScaleX, sx), maxScaleX);
        currentScaleY = Math.min(Math.max(minScaleY, sy), maxScaleY);

        final float maxTransX = transX;
        float maxTransY = transY;
        final float minTransX;
        float comparingX = 0;
        float comparingY = 0;

        if (bounds != null) {
            comparingX = bounds.width();
            comparingY = bounds.height();
        }

        // With width 100, scaleX 2 and overflowX 0, translation X is held in [-100, 0], so a
        // requested -150 becomes -100.
        minTransX = -comparingX * (currentScaleX - 1);
        this.transX = Math.min(Math.max(maxTransX, minTransX - overflowX), overflowX);
        // Y is held in [-overflowY, height*(scaleY-1)+overflowY]: with height 200, scaleY 1.5 and
        // no overflow, a requested 120 becomes 100.
        maxTransY = Math.max(Math.min(maxTransY, comparingY * (currentScaleY - 1) + overflowY), -overflowY);

        values[Matrix.MTRANS_X]  = this.transX;
        values[Matrix.MSCALE_X]  = currentScaleX;
        values[Matrix.MTRANS_Y] = maxTransY;
        values[Matrix.MSCALE_Y] = currentScaleY;

        outMatrix.setValues(values);
    }

    public void setMinScaleX(float minScaleX) {
        // The new limit clamps baseMatrix at once, but no view is invalidated here.
        this.minScaleX = minScaleX < 1 ? 1f : minScaleX;
        constrainMatrix(baseMatrix, contentRect);
    }

    public void setMaxScaleX(float maxScaleX) {
        this.maxScaleX = maxScaleX != 0 ? maxScaleX : Float.MAX_VALUE;
        constrainMatrix(baseMatrix, contentRect);
    }

    public void setScaleLimitsX(float minScaleX, float maxScaleX) {
        this.maxScaleX = maxScaleX != 0 ? maxScaleX : Float.MAX_VALUE;
        this.minScaleX =  minScaleX < 1 ? 1f : minScaleX;
        constrainMatrix(baseMatrix, contentRect);
    }

    public void setMinScaleY(float minScaleY) {
        this.minScaleY = minScaleY < 1 ? 1f : minScaleY;
        constrainMatrix(baseMatrix, contentRect);
    }

    public void setMaxScaleY(float maxScaleY) {
        this.maxScaleY = maxScaleY != 0 ? maxScaleY : Float.MAX_VALUE;
        constrainMatrix(baseMatrix, contentRect);
    }

    public void setScaleLimitsY(float minScaleY, float maxScaleY) {
        this.maxScaleY = maxScaleY != 0 ? maxScaleY : Float.MAX_VALUE;
        this.minScaleY =  minScaleY < 1 ? 1f : minScaleY;
        constrainMatrix(baseMatrix, contentRect);
    }

    public Matrix getMatrix() {
        return baseMatrix;
    }

    public boolean isWithinHorizontal(float beenX) {
        return isLeftEdgeOk(beenX) && isRightEdgeOk(beenX);
    }

    public boolean canScrollTop(float beenY) {
        return isTopEdgeOk(beenY) && isBottomEdgeOk(beenY);
    }

    public boolean isWithinBounds(float beenX, float beenY) {
        return isWithinHorizontal(beenX) && canScrollTop(beenY);
    }

    /**
     * Allows a one-pixel tolerance past the left edge.
     */
    public boolean isLeftEdgeOk(float beenX) {
        return contentRect.left <= beenX + 1f;
    }

    public boolean isRightEdgeOk(float beenX) {
        // Truncates to two decimals, then allows one pixel: 90.019 becomes 90.01 and passes when
        // right is at least 89.01; the int cast truncates toward zero.
        return contentRect.right >= ((int)(beenX * 100) / 100f) - 1f;
    }

    public boolean isTopEdgeOk(float beenY) {
        // Unlike the horizontal checks, the top edge has no tolerance.
        return contentRect.top <= beenY;
    }

    public boolean isBottomEdgeOk(float beenY) {
        return contentRect.bottom >= ((int)(beenY * 100) / 100f);
    }

    public float getScaleX() {
        return currentScaleX;
    }

    public float getScaleY() {
        return currentScaleY;
    }

    public boolean isScaleValid() {
        return isScaleXValid() && isScaleYValid();
    }

    public boolean isScaleYValid() {
        // True only when the current scale is at or below the minimum and the minimum is at most
        // 1; since the setters keep the minimum at least 1, that means Y is fully zoomed out with
        // a minimum of exactly 1.
        return !(currentScaleY > minScaleY) && !(minScaleY > 1);
    }

    public boolean isScaleXValid() {
        return !(currentScaleX > minScaleX) && !(minScaleX > 1);
    }

    public void setOverflowX(float overflowX) {
        // Stored after ChartUtils.convertDpToPixel; it only takes effect at the next
        // constrainMatrix call.
        this.overflowX = ChartUtils.convertDpToPixel(overflowX);
    }

    public void setOverflowY(float overflowY) {
        this.overflowY = ChartUtils.convertDpToPixel(overflowY);
    }

    public boolean isOverflowZero() {
        return overflowX <= 0 && overflowY <= 0;
    }

    public boolean canZoomOut() {
        // Reads the scale stored by the last constrainMatrix call, so it can lag behind a matrix
        // that has not been applied yet.
        return currentScaleX > minScaleX;
    }

    public boolean canZoomIn() {
        return currentScaleX < maxScaleX;
    }

    public boolean canScaleDownY() {
        return currentScaleY > minScaleY;
    }

    public boolean canScaleUpY() {
        return currentScaleY < maxScaleY;
    }
}
