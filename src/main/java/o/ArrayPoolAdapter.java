package o;

/**
 * How an array pool sizes and creates the arrays of one element type (IntArrayAdapter).
 */
public interface ArrayPoolAdapter<T> {
    int getLength(Object array);

    Object newArray(int length);

    int getElementSize();

    String getTag();
}
