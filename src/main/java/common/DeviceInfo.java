/*
 * Holds one process-wide snapshot, built by init and read back through getInstance. Until init has
 * run, getInstance returns null, and callers must allow for that. The values are read once in the
 * constructor and never refreshed for the rest of the process.
 */
package common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * This device and app as events describe them. init reads them once per process.
 */
public final class DeviceInfo {
    private static DeviceInfo instance;

    private final String manufacturer;
    private final String model;
    private final String os;
    private final String appVersionName;
    private final String deviceId;

    private DeviceInfo(Context context) {
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        os = "Android " + Build.VERSION.RELEASE;
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the package lookup fails, the version stays the empty string and the failure is
            // only logged.
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("no package info: " + e.getMessage());
        }
        appVersionName = version;
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static synchronized void init(Context context) {
        // A second init is ignored, so the first context's values remain for the life of the
        // process.
        if (instance == null) {
            // The application context is used so the singleton does not keep an activity alive.
            instance = new DeviceInfo(context.getApplicationContext());
        }
    }

    /**
     * Synchronized on the same lock as init, so a reader sees either null or a fully built
     * instance.
     */
    public static synchronized DeviceInfo getInstance() {
        return instance;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getOs() {
        return os;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
