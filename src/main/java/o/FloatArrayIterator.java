/*
 * Walks a float array from first element to last, handing each value out once through nextFloat.
 * The index starts at 0 and counts the values already returned.
 */
package o;

import java.util.NoSuchElementException;
import kotlin.collections.FloatIterator;

final class FloatArrayIterator extends FloatIterator {
    private final float[] array;
    private int index;

    public FloatArrayIterator(float[] array) {
        Guards.checkParam(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override // o.FloatIterator
    public float nextFloat() {
        try {
            float[] fArr = this.array;
            int i = this.index;
            this.index = i + 1;
            return fArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment, so a call past the end leaves the index at the array length
            // and hasNext stays false.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
