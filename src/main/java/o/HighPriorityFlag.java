/*
 * Reports a private static flag, which starts out false.
 */
package o;

public class HighPriorityFlag {

    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;

    }
}
