package common;

/**
 * Whether the app is in the foreground, as reported by the video player when the host does not
 * report its own lifecycle to the video SDK.
 */
public final class AppLifecycle {
    private static volatile boolean foreground = true;

    private AppLifecycle() {
    }

    public static void onForeground() {
        foreground = true;
    }

    public static void onBackground() {
        foreground = false;
    }

    public static boolean isInForeground() {
        return foreground;
    }
}
