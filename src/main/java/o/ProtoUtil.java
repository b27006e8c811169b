/*
 * Static helpers for protobuf lite code. They cover charset and empty-array constants, merging
 * messages, null checks, list and enum interfaces, a converting list view, UTF-8 helpers and hash
 * functions.
 */
package o;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class ProtoUtil {

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public static final byte[] EMPTY_BYTES = new byte[0];

  /**
   * Builds a copy of to with from merged into it. buildPartial skips the check for missing
   * required fields.
   */
  static Object mergeFrom(Object to, Object from) {
    // Both arguments are cast, so anything other than a MessageLite throws ClassCastException.
    return ((MessageLite) to).toBuilder().mergeFrom((MessageLite) from).buildPartial();
  }

  public static <T> T checkNotNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  public interface EnumLiteMap<T extends EnumNumber> {
    T findValueByNumber(int number);
  }

  public interface EnumVerifier {
    boolean isValidNumber(int number);
  }

  public interface EnumNumber {

    int getNumber();
  }

  public interface ProtoList<E> extends List<E>, RandomAccess {

    void makeImmutable();

    boolean isMutable();

    ProtoList<E> mutableCopyWithCapacity(int capacity);
  }

  public interface IntList extends ProtoList<Integer> {
    int getInt(int index);

    void addInt(int element);

    IntList mutableCopyOfInts(int capacity);
  }

  public interface LongList extends ProtoList<Long> {}

  public interface BooleanList extends ProtoList<Boolean> {}

  public interface DoubleList extends ProtoList<Double> {}

  public interface FloatList extends ProtoList<Float> {}

  /**
   * A read-only view over another list. Each get runs the converter again with no caching, and
   * size follows the backing list.
   */
  public static class ConvertedList<F, T> extends AbstractList<T> {

    public interface Converter<F, T> {

      T convert(F from);
    }

    private List<F> fromList;
    private Converter<F, T> converter;

    public ConvertedList(List<F> fromList, Converter<F, T> converter) {
      this.fromList = fromList;
      this.converter = converter;
    }

    @Override
    public T get(int index) {
      return converter.convert(fromList.get(index));
    }

    @Override
    public int size() {
      return fromList.size();
    }
  }

  public static boolean isValidUtf8(byte[] byteString) {
    return Internal.isValidUtf8(byteString);
  }

  public static String toStringUtf8(byte[] byteString) {
    // Malformed UTF-8 sequences turn into replacement characters and do not throw.
    return new String(byteString, UTF_8);
  }

  // Same values as Boolean.hashCode().
  public static int hashBoolean(boolean b) {
    return b ? 1231 : 1237;
  }

  public static int hashLong(long n) {
    // The high 32 bits are folded into the low bits by xor. Example: n = 1L << 32 gives (1L << 32)
    // | 1, which casts to 1.
    return (int) (n ^ (n >>> 32));
  }

  public static int hashCode(byte[] bytes) {
    // The hash is seeded with the array length, and a result of 0 becomes 1. Example: an empty
    // array gives h = 0 and returns 1. Bytes are signed, so 0xFF adds -1.
    int h = partialHash(bytes.length, bytes, 0, bytes.length);
    return h == 0 ? 1 : h;
  }

  static int hashCode(byte[] bytes, int offset, int length) {
    int h = partialHash(length, bytes, offset, length);
    return h == 0 ? 1 : h;
  }

  /**
   * The caller's h is the starting value, so the hash of one range can carry on into the next.
   */
  public static int partialHash(int h, byte[] bytes, int offset, int length) {
    for (int i = offset; i < offset + length; i++) {
      h = h * 31 + bytes[i];
    }
    return h;
  }

  public static <T> T identity(final T reference) {
    return reference;
  }

  static {
    Charset.forName("ISO-8859-1");
    ByteBuffer.wrap(EMPTY_BYTES);
    CodedInputStream.newInstance(EMPTY_BYTES);
  }
}
