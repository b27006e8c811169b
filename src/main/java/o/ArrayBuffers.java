package o;

import kotlin.collections.BooleanIterator;
import kotlin.collections.ByteIterator;
import kotlin.collections.CharIterator;
import kotlin.collections.DoubleIterator;
import kotlin.collections.FloatIterator;
import kotlin.collections.IntIterator;
import kotlin.collections.LongIterator;
import kotlin.collections.ShortIterator;
import kotlin.jvm.internal.ArrayIteratorsKt;

/**
 * Wraps primitive arrays into their typed iterators (the Kotlin stdlib's array iterators).
 */
public final class ArrayBuffers {
  /**
   * Each factory checks the array for null before wrapping it. The iterator receives the array
   * itself, not a copy made here, so later writes to the array are visible through it.
   */
  public static final ByteIterator ofBytes(final byte[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return ArrayIteratorsKt.iterator(array);
  }

  public static final CharIterator ofChars(final char[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return ArrayIteratorsKt.iterator(array);
  }

  public static final ShortIterator ofShorts(final short[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return ArrayIteratorsKt.iterator(array);
  }

  public static final IntIterator ofInts(final int[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return ArrayIteratorsKt.iterator(array);
  }

  public static final LongIterator ofLongs(final long[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return ArrayIteratorsKt.iterator(array);
  }

  public static final FloatIterator ofFloats(final float[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return ArrayIteratorsKt.iterator(array);
  }

  public static final DoubleIterator ofDoubles(final double[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return ArrayIteratorsKt.iterator(array);
  }

  public static final BooleanIterator ofBooleans(final boolean[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return ArrayIteratorsKt.iterator(array);
  }
}
