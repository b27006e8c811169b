/*
 * Both static methods return at once when Constants.DEV_MODE is false and have no further steps.
 */
package o;

import easypay.manager.Constants;

public class DevModeChecks {
    public static void checkDevMode() {
        if (!Constants.DEV_MODE) return;
    }

    public static void checkDevModeCopy() {
        if (!Constants.DEV_MODE) return;
    }
}
