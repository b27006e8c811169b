/*
 * Adapts int[] to ArrayPoolAdapter by reporting array length and element byte size and by
 * allocating new arrays, under the tag "IntegerArrayPool".
 */
package o;

public final class IntArrayAdapter implements ArrayPoolAdapter<int[]> {
    public static int sizeOf(int[] iArr) {
        return iArr.length;
    }

    public static int[] allocate(int i) {
        return new int[i];
    }

    @Override
    public int getLength(Object obj) {
        return sizeOf((int[]) obj);
    }

    @Override
    public Object newArray(int i) {
        return allocate(i);
    }

    @Override
    public int getElementSize() {
        // A Java int occupies 4 bytes, so an array's byte footprint is its length times 4; for
        // example, 256 ints take 1024 bytes.
        return 4;
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }
}
