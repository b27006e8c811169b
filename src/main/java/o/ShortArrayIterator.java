/*
 * Walks a short array from index 0 upward; hasNext is true while index is below the array length.
 */
package o;

import java.util.NoSuchElementException;
import kotlin.collections.ShortIterator;

final class ShortArrayIterator extends ShortIterator {
    private int index;
    private final short[] array;

    public ShortArrayIterator(short[] array) {
        Checks.checkParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public short nextShort() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Takes back the increment made before the failed read, so index stays at the array
            // length and each further call fails the same way.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
