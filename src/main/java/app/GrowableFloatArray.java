/*
 * Growable float buffer for the serialization runtime. It takes an existing array as its starting
 * contents, appends one value at a time, and hands back a copy trimmed to size when built.
 */
package app;

import java.util.Arrays;

import kotlin.ranges.RangesKt;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

public final class GrowableFloatArray extends PrimitiveArrayBuilder<float[]> {
    private float[] buffer;
    private int size;

    @Override
    public float[] build$kotlinx_serialization_core() {
        return toArray();
    }

    public GrowableFloatArray(float[] bufferWithData) {
        Checks.checkNotNullParameter((Object) bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        this.size = bufferWithData.length;
        // The size is set to the full input length, so every input element counts as data.
        // Capacity is then raised to at least 10 slots.
        ensureCapacity$kotlinx_serialization_core(10);
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return this.size;
    }

    @Override
    public void ensureCapacity$kotlinx_serialization_core(int i) {
        float[] fArr = this.buffer;
        if (fArr.length < i) {
            // The buffer grows to the larger of the request and double the current length. For
            // example, length 10 with request 11 gives 20, and length 0 with request 1 gives 1.
            float[] copyOf = Arrays.copyOf(fArr, RangesKt.coerceAtLeast(i, fArr.length * 2));
            Checks.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.buffer = copyOf;
        }
    }

    public final void add(float f) {
        // Capacity is ensured before the write, so the current size is always a valid index.
        ensureCapacity$kotlinx_serialization_core(getPosition$kotlinx_serialization_core() + 1);
        float[] fArr = this.buffer;
        int index = getPosition$kotlinx_serialization_core();
        this.size = index + 1;
        fArr[index] = f;
    }

    public float[] toArray() {
        // The copy is cut to the current size, which drops any spare capacity.
        float[] copyOf = Arrays.copyOf(this.buffer, getPosition$kotlinx_serialization_core());
        Checks.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return copyOf;
    }
}
