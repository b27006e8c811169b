/*
 * Reports a private static flag that starts false and is never changed here.
 */
package o;

@Deprecated
public class GpsStatusWrapper {
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }
}
