package o;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws one scatter chart shape centred on (centerX, centerY), sized by the data set's shape
 * settings, with the given paint.
 */
public interface ShapeRenderer {
   void renderShape(Canvas canvas, ScatterShapeDataSet dataSet, float centerX, float centerY, Paint paint);
}
