/*
 * Static helpers: absolute value via Math.abs, and a null-safe test for non-empty strings.
 */
package internal;

public class ValueUtils {
    public static int absolute(int input) {
        return Math.abs(input);
    }

    public static boolean isNotEmpty(String input) {
        return input != null && !input.isEmpty();
    }
}
