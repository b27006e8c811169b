package common;

/**
 * Where the video player reports the app's foreground and background when the host does not
 * report its own lifecycle to the video SDK; nothing in this build reads it, so it keeps nothing.
 */
public final class AppLifecycle {
    private AppLifecycle() {
    }

    public static void onForeground() {
    }

    public static void onBackground() {
    }
}
