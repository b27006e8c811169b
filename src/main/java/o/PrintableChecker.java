package o;

import java.io.EOFException;

import kotlin.ranges.RangesKt;
import okio.Buffer;

/**
 * Checks whether the start of a buffer is readable text: up to 16 code points from its first
 * 64 bytes must not contain control characters other than whitespace.
 */
public final class PrintableChecker {
  /**
   * The first 64 bytes are copied so that the source buffer is not consumed. An empty buffer
   * counts as printable.
   */
  public static final boolean isPrintable(Buffer buffer) {
    try {
      Buffer prefix = new Buffer();
      buffer.copyTo(prefix, 0L, RangesKt.coerceAtMost(buffer.size(), 64L));

      for(int i = 0; i < 16; ++i) {
        if (prefix.exhausted()) {
          break;
        }

        int codePoint = prefix.readUtf8CodePoint();
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
          return false;
        }
      }

      return true;
    } catch (EOFException e) {
      return false;
    }
  }
}
