/*
 * Keeps one process-wide authorization Region, starting at Region.AUTO and guarded by the class
 * lock, alongside fixed answers for environment and enablement.
 */
package app;

import com.amazon.identity.auth.device.api.authorization.Region;

public abstract class AppRegion {
    private static final String TAG;
    private static Region region;

    static {
        TAG = "";
        region = Region.AUTO;
    }

    /**
     * The write and the log both happen under the lock, so a concurrent getRegion sees either the
     * old or the new value, never a partial update.
     */
    public static void setRegion(Region value) {
        synchronized (AppRegion.class) {
            region = value;
            AuthLog.log(TAG, "App Region overwritten : " + region.toString());
        }
    }

    public static Region getRegion() {
        Region current;
        synchronized (AppRegion.class) {
            current = region;
        }
        return current;
    }

    /**
     * Always PROD, whatever region has been set.
     */
    public static AuthEnvironment.Stage getEnvironment() {
        return AuthEnvironment.Stage.PROD;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static void reset() {
    }
}
