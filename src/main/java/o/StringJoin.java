/*
 * Prepends prefix to a non-empty value and returns "" for an empty one.
 */
package o;

public final class StringJoin {
    public static String concatIfNotEmpty(String prefix, String value) {
        if (value.isEmpty()) {
            return "";
        }
        return prefix + value;
    }
}
