// Stand-in for the Paytm payment assist SDK's constants (the SDK is not served): only the
// development-mode switch o.DevModeChecks reads, off as in the SDK's release builds.
package easypay.manager;

public final class Constants {
    public static boolean DEV_MODE = false;

    private Constants() {
    }
}
