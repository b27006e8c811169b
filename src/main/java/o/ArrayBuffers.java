package o;

/**
 * Wraps primitive arrays into their typed sources.
 */
public final class ArrayBuffers {
  /**
   * Each factory checks the array for null before wrapping it. The wrapper receives the array
   * itself, not a copy made here, so later writes to the array are visible through the source.
   */
  public static final ByteSource ofBytes(final byte[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return new ByteArraySource(array);
  }

  public static final CharSource ofChars(final char[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return new CharArraySource(array);
  }

  public static final ShortSource ofShorts(final short[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return new ShortArraySource(array);
  }

  public static final IntSource ofInts(final int[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return new IntArraySource(array);
  }

  public static final LongSource ofLongs(final long[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return new LongArraySource(array);
  }

  public static final FloatSource ofFloats(final float[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return new FloatArraySource(array);
  }

  public static final DoubleSource ofDoubles(final double[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return new DoubleArraySource(array);
  }

  public static final BooleanSource ofBooleans(final boolean[] array) {
    RuntimeChecks.checkParameterNotNull(array, "array");
    return new BooleanArraySource(array);
  }
}
