package common;

/** Whether secure screens may be captured (config). */
public final class ScreenCaptureConfig {
    public static boolean allowScreenCapture = false;

    private ScreenCaptureConfig() {
    }
}
