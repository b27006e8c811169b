/*
 * Maps chart data coordinates to screen pixels and back by chaining three matrices. The value
 * matrix shifts by the chart minima, scales data ranges to the content size and flips y. The view
 * port's touch matrix applies zoom and pan, and the offset matrix moves the result into the
 * content area. Forward methods apply value, then touch, then offset, and pixelsToValues applies
 * the inverses in reverse order. prepareValueMatrix and prepareOffsetMatrix must run before any
 * transform. Point buffers are reused per entry kind, so an array returned by one call is
 * overwritten by the next call of the same kind.
 */
package app;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

public class ChartTransformer {
    protected ChartViewPort viewPortHandler;
    /**
     * Data-to-content mapping built by prepareValueMatrix; it stays the identity until that method
     * runs.
     */
    protected Matrix valueMatrix = new Matrix();
    /**
     * Content-area placement built by prepareOffsetMatrix, applied after the touch matrix.
     */
    protected Matrix offsetMatrix = new Matrix();
    /**
     * Reusable output arrays, one per entry kind. Each is reallocated only when the needed length
     * changes, and callers receive the array itself.
     */
    protected float[] entryPointBuffer = new float[1];
    protected float[] bubblePointBuffer = new float[1];
    protected float[] linePointBuffer = new float[1];
    protected float[] candlePointBuffer = new float[1];
    /**
     * Scratch matrix for pixelsToValues, overwritten by each inversion.
     */
    protected Matrix inverseMatrix = new Matrix();
    /**
     * Two-slot scratch shared by fillValuesByTouchPoint and getPixelForValues.
     */
    float[] pointBuffer = new float[2];
    /**
     * Holds the combined matrix returned by getValueToPixelMatrix; each call overwrites it.
     */
    private Matrix tempMatrix = new Matrix();

    public ChartTransformer(ChartViewPort viewPortHandler) {
        new Matrix();
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * Scale is content size divided by the visible data range, e.g. a width of 300 px over deltaX
     * 10 gives 30 px per unit. A zero range with nonzero content size gives an infinite scale,
     * which is replaced by 0 so points collapse instead of becoming infinities.
     */
    public void prepareValueMatrix(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = viewPortHandler.getContentWidth() / deltaX;
        float scaleY = viewPortHandler.getContentHeight() / deltaY;
        if (Float.isInfinite(scaleX)) {
            scaleX = 0.0f;
        }
        if (Float.isInfinite(scaleY)) {
            scaleY = 0.0f;
        }
        valueMatrix.reset();
        Matrix matrix = valueMatrix;
        // Translating before scaling maps the minimum to 0, e.g. xChartMin 5 and x 7 give (7 - 5)
        // * 30 = 60 px. The negative y scale makes larger values move up, because pixel y grows
        // downward.
        matrix.postTranslate(-xChartMin, -yChartMin);
        matrix.postScale(scaleX, -scaleY);
    }

    /**
     * Not inverted, the origin moves to the bottom-left of the content area: the left offset, and
     * chart height minus the bottom offset. Inverted, a point goes to (x + left, top - y). With
     * the value matrix's negated y, the minimum then sits at the top offset and values grow
     * downward.
     */
    public void prepareOffsetMatrix(boolean inverted) {
        offsetMatrix.reset();
        if (!inverted) {
            offsetMatrix.postTranslate(viewPortHandler.getOffsetLeft(), viewPortHandler.getChartHeight() - viewPortHandler.getOffsetBottom());
        } else {
            offsetMatrix.setTranslate(viewPortHandler.getOffsetLeft(), -viewPortHandler.getOffsetTop());
            offsetMatrix.postScale(1.0f, -1.0f);
        }
    }

    /**
     * Scatter entries are counted with phaseX applied for animation: from 0, to 10 and phaseX 0.5
     * give (int)(5 + 1) = 6 pairs, or 12 floats.
     */
    public float[] transformScatterPoints(ScatterEntrySource dataSet, float phaseX, float phaseY, int from, int to) {
        int count = ((int) (((to - from) * phaseX) + 1.0f)) * 2;
        if (this.entryPointBuffer.length != count) {
            this.entryPointBuffer = new float[count];
        }
        float[] points = this.entryPointBuffer;
        // Pair index / 2 is the offset from the first entry. Only y is scaled by phaseY, and a
        // missing entry becomes (0, 0) before mapping.
        for (int index = 0; index < count; index += 2) {
            Entry entry = dataSet.getEntryForIndex((index / 2) + from);
            if (entry != null) {
                points[index] = entry.getX();
                points[index + 1] = entry.getY() * phaseY;
            } else {
                points[index] = 0.0f;
                points[index + 1] = 0.0f;
            }
        }
        // One pass with the combined matrix gives the same result as valuesToPixels.
        getValueToPixelMatrix().mapPoints(points);
        return points;
    }

    /**
     * Ignores phaseX and always covers from..to inclusive, e.g. 3..7 gives 5 pairs.
     */
    public float[] transformBubblePoints(BubbleEntrySource dataSet, float phaseY, int from, int to) {
        int count = ((to - from) + 1) * 2;
        if (this.bubblePointBuffer.length != count) {
            this.bubblePointBuffer = new float[count];
        }
        float[] points = this.bubblePointBuffer;
        for (int index = 0; index < count; index += 2) {
            Entry entry = dataSet.getEntryForIndex((index / 2) + from);
            if (entry != null) {
                points[index] = entry.getX();
                points[index + 1] = entry.getY() * phaseY;
            } else {
                points[index] = 0.0f;
                points[index + 1] = 0.0f;
            }
        }
        getValueToPixelMatrix().mapPoints(points);
        return points;
    }

    /**
     * Uses the same pair layout and phase handling as the scatter variant.
     */
    public float[] transformLinePoints(LineEntrySource dataSet, float phaseX, float phaseY, int from, int to) {
        int count = (((int) ((to - from) * phaseX)) + 1) * 2;
        if (this.linePointBuffer.length != count) {
            this.linePointBuffer = new float[count];
        }
        float[] points = this.linePointBuffer;
        for (int index = 0; index < count; index += 2) {
            Entry entry = dataSet.getEntryForIndex((index / 2) + from);
            if (entry != null) {
                points[index] = entry.getX();
                points[index + 1] = entry.getY() * phaseY;
            } else {
                points[index] = 0.0f;
                points[index + 1] = 0.0f;
            }
        }
        getValueToPixelMatrix().mapPoints(points);
        return points;
    }

    /**
     * Builds the count the same way as the scatter variant.
     */
    public float[] transformCandlePoints(CandleEntrySource dataSet, float phaseX, float phaseY, int from, int to) {
        int count = ((int) ((to - from) * phaseX + 1.0f)) * 2;
        float[] buffer = this.candlePointBuffer;
        if (buffer.length != count) {
            this.candlePointBuffer = new float[count];
        }
        float[] points = this.candlePointBuffer;
        for (int index = 0; index < count; index += 2) {
            CandleEntry entry = dataSet.getEntryForIndex((index / 2) + from);
            if (entry != null) {
                points[index] = entry.getX();
                // Candle entries take their y from valueOf() rather than getY().
                points[index + 1] = entry.valueOf() * phaseY;
            } else {
                points[index] = 0.0f;
                points[index + 1] = 0.0f;
            }
        }
        getValueToPixelMatrix().mapPoints(points);
        return points;
    }

    /**
     * Applies value, then touch, then offset, the same order as valuesToPixels, so paths and
     * mapped points land on the same pixels.
     */
    public void transformPath(Path path) {
        path.transform(this.valueMatrix);
        path.transform(this.viewPortHandler.getTouchMatrix());
        path.transform(this.offsetMatrix);
    }

    public void valuesToPixels(float[] points) {
        this.valueMatrix.mapPoints(points);
        this.viewPortHandler.getTouchMatrix().mapPoints(points);
        this.offsetMatrix.mapPoints(points);
    }

    public void rectValueToPixel(RectF rect) {
        this.valueMatrix.mapRect(rect);
        this.viewPortHandler.getTouchMatrix().mapRect(rect);
        this.offsetMatrix.mapRect(rect);
    }

    /**
     * Scales only the vertical edges in data space before mapping, e.g. top 10 and bottom 0 at
     * phase 0.5 become 5 and 0.
     */
    public void rectValueToPixelWithPhaseY(RectF rect, float phaseY) {
        rect.top *= phaseY;
        rect.bottom *= phaseY;
        this.valueMatrix.mapRect(rect);
        this.viewPortHandler.getTouchMatrix().mapRect(rect);
        this.offsetMatrix.mapRect(rect);
    }

    /**
     * Scales only the horizontal edges in data space before mapping, e.g. left 4 and right 8 at
     * phase 0.5 become 2 and 4.
     */
    public void rectValueToPixelWithPhaseX(RectF rect, float phaseX) {
        rect.left *= phaseX;
        rect.right *= phaseX;
        this.valueMatrix.mapRect(rect);
        this.viewPortHandler.getTouchMatrix().mapRect(rect);
        this.offsetMatrix.mapRect(rect);
    }

    /**
     * Undoes the forward chain in reverse order: offset inverse, then touch inverse, then value
     * inverse, each written into the scratch matrix and applied in place.
     */
    public void pixelsToValues(float[] pixels) {
        Matrix matrix = this.inverseMatrix;
        matrix.reset();
        this.offsetMatrix.invert(matrix);
        matrix.mapPoints(pixels);
        this.viewPortHandler.getTouchMatrix().invert(matrix);
        matrix.mapPoints(pixels);
        this.valueMatrix.invert(matrix);
        matrix.mapPoints(pixels);
    }

    /**
     * Creates a point through ChartPoint.obtain and fills it with the data values under pixel (x,
     * y).
     */
    public ChartPoint getValuesByTouchPoint(float x, float y) {
        ChartPoint point = ChartPoint.obtain(0.0d, 0.0d);
        fillValuesByTouchPoint(x, y, point);
        return point;
    }

    /**
     * Works through the shared pointBuffer, so the converted values are copied into the point
     * before any other conversion reuses the buffer.
     */
    public void fillValuesByTouchPoint(float x, float y, ChartPoint point) {
        float[] buffer = this.pointBuffer;
        buffer[0] = x;
        buffer[1] = y;
        pixelsToValues(buffer);
        float[] result = this.pointBuffer;
        point.x = result[0];
        point.y = result[1];
    }

    public ChartPoint getPixelForValues(float x, float y) {
        float[] buffer = this.pointBuffer;
        buffer[0] = x;
        buffer[1] = y;
        valuesToPixels(buffer);
        float[] result = this.pointBuffer;
        return ChartPoint.obtain(result[0], result[1]);
    }

    /**
     * Merges value, touch and offset into tempMatrix so the batch transforms map each array with a
     * single matrix. The returned instance is shared and changes on the next call.
     */
    public Matrix getValueToPixelMatrix() {
        this.tempMatrix.set(this.valueMatrix);
        this.tempMatrix.postConcat(this.viewPortHandler.touchMatrix);
        this.tempMatrix.postConcat(this.offsetMatrix);
        return this.tempMatrix;
    }
}
