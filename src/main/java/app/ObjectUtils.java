/*
 * Null-tolerant equality and varargs hashing helpers: equal(null, null) is true, and hash
 * delegates to Arrays.hashCode.
 */
package app;

import java.util.Arrays;

final public class ObjectUtils extends ObjectUtilsBase {
    public static boolean equal ( final Object a, final Object b ) {
        return a == b || ( a != null && a.equals ( b ) );
    }

    public static int hash(final Object... parts) {
      return Arrays.hashCode(parts);
    }
}
