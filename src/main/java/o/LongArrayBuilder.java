/*
 * A growable long array that starts from a given array, treating all of its entries as already
 * filled. It appends values one at a time and builds a copy trimmed to the filled length.
 */
package o;

import java.util.Arrays;

import kotlin.ranges.RangesKt;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

public final class LongArrayBuilder extends PrimitiveArrayBuilder<long[]> {
    private long[] buffer;
    private int size;

    public LongArrayBuilder(long[] jArr) {
        Checks.notNullParam(jArr, "bufferWithData");
        this.buffer = jArr;
        this.size = this.buffer.length;
        // The size equals the starting array's length, so this only makes room; for example, a
        // 4-long array grows to max(10, 8) = 10 slots.
        ensureCapacity$kotlinx_serialization_core(10);
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return this.size;
    }

    @Override
    public void ensureCapacity$kotlinx_serialization_core(int i) {
        if (this.buffer.length < i) {
            // The new length is the larger of the needed size and double the current length: 10
            // slots needing 11 become 20, which keeps appends amortized constant.
            long[] copyOf = Arrays.copyOf(this.buffer, RangesKt.coerceAtLeast(i, this.buffer.length * 2));
            Checks.notNullValue(copyOf, "copyOf(this, newSize)");
            this.buffer = copyOf;
        }
    }

    public final void append(long j) {
        ensureCapacity$kotlinx_serialization_core(getPosition$kotlinx_serialization_core() + 1);
        long[] jArr = this.buffer;
        int i = this.size;
        this.size = i + 1;
        jArr[i] = j;
    }

    @Override
    public long[] build$kotlinx_serialization_core() {
        // The copy holds only the filled entries, so spare capacity is not exposed and later
        // appends do not affect the built array.
        long[] copyOf = Arrays.copyOf(this.buffer, getPosition$kotlinx_serialization_core());
        Checks.notNullValue(copyOf, "copyOf(this, newSize)");
        return copyOf;
    }
}
