package o;

import android.content.Context;

import common.Device;

/**
 * The one Device of the process, created on first use.
 */
public final class DeviceProvider {
    private static Device instance;

    private DeviceProvider() {
    }

    public static synchronized Device getInstance(Context context) {
        if (instance == null) {
            instance = new Device(context.getApplicationContext());
        }
        return instance;
    }
}
