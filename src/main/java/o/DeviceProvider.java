package o;

import android.content.Context;

import common.Device;

/**
 * The one Device of the application, created on first use (again if the application changes).
 */
public final class DeviceProvider {
    private static Device instance;
    private static Context owner;

    private DeviceProvider() {
    }

    public static synchronized Device getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || owner != appContext) {
            instance = new Device(appContext);
            owner = appContext;
        }
        return instance;
    }
}
