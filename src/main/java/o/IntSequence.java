package o;

/**
 * A read-only sequence of ints, read by index (o.IntArraySequence keeps one over an int array and
 * compares itself element by element with any other).
 */
interface IntSequence {
   int get(int index);

   int size();
}
