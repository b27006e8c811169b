/*
 * Holds a reference array that grows on demand: get returns null for any index past the end, and
 * set beyond the end copies the old entries into a larger array and then publishes it through the
 * volatile field.
 */
package o;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.ranges.RangesKt;

public final class AtomicGrowableArray<T> {
    private volatile AtomicReferenceArray<T> array;

    public AtomicGrowableArray(int initialSize) {
        this.array = new AtomicReferenceArray<>(initialSize);
    }

    public final int length() {
        return this.array.length();
    }

    public final T get(int n) {
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        return n < atomicReferenceArray.length() ? atomicReferenceArray.get(n) : null;
    }

    public final void set(int n, T t) {
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (n < length) {
            atomicReferenceArray.set(n, t);
            return;
        }
        // New size is at least double the old length. For example, length 4 with n = 5 gives
        // max(6, 8) = 8, length 4 with n = 10 gives 11, and length 0 with n = 0 gives 1.
        int newSize = RangesKt.coerceAtLeast(n + 1, length * 2);
        AtomicReferenceArray<T> nextArr = new AtomicReferenceArray<>(newSize);
        for (int i = 0; i < length; i++) {
            nextArr.set(i, atomicReferenceArray.get(i));
        }
        nextArr.set(n, t);
        this.array = nextArr;
    }
}
