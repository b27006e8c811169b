/*
 * Inclusive bounds checks: a short between 1 and 4, and a long within the unsigned 16-bit range (0
 * to 65535) or the unsigned 32-bit range.
 */
package o;

public class RangeChecks {
    public static boolean isInRange(short value) {
        return value >= 1 && value <= 4;
    }

   public static boolean isUnsignedShort(long n) {
      return 0 <= n && n <= 65535;
   }

   public static boolean isUnsignedInt(long n) {
      return 0 <= n && n <= 4294967295L;
   }
}
