/*
 * Animator evaluator that blends two Matrix values entry by entry, reusing its own arrays and one
 * result Matrix across calls.
 */
package o;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator {
    private final float[] endValues = new float[9];
    private final Matrix result = new Matrix();
    private final float[] startValues = new float[9];

    public Matrix interpolate(float f, Matrix matrix, Matrix matrix2) {
        matrix.getValues(this.startValues);
        matrix2.getValues(this.endValues);
        for (int i = 0; i < 9; i++) {
            float[] fArr = this.endValues;
            float f2 = fArr[i];
            float[] fArr2 = this.startValues;
            // Linear blend written back into endValues: start 0, end 10 and f 0.25 give 2.5.
            fArr[i] = fArr2[i] + ((f2 - fArr2[i]) * f);
        }
        this.result.setValues(this.endValues);
        // The same Matrix is returned each time, so a caller that keeps a value must copy it
        // before the next call.
        return this.result;
    }

    @Override
    public Object evaluate(float f, Object obj, Object obj2) {
        return interpolate(f, (Matrix) obj, (Matrix) obj2);
    }
}
