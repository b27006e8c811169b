/*
 * Implements DeviceInfoProvider with fixed values. The device type is MOBILE and every string
 * getter returns an empty string, so no getter reads anything from the device at runtime.
 */
package app;

import com.datadog.android.core.internal.system.DeviceType;

public final class DeviceInfo implements DeviceInfoProvider {
    private final String brand;
    private final DeviceType deviceType;
    private final String locale;
    /**
     * These fields get their empty values here; only brand, locale and deviceType are set in the
     * constructor.
     */
    private final String deviceName = "";
    private final String deviceModel = "";
    private final String osName = "";
    private final String osVersion = "";
    private final String buildId = "";
    private final String architecture = "";

    public DeviceInfo() {
        DeviceType mobile = DeviceType.MOBILE;
        this.deviceType = mobile;
        this.brand = "";
        this.locale = "";
    }

    @Override
    public String getArchitecture() {
        return this.architecture;
    }

    @Override
    public String getOsName() {
        return this.osName;
    }

    @Override
    public String getBuildId() {
        return this.buildId;
    }

    @Override
    public DeviceType getDeviceType() {
        return this.deviceType;
    }

    @Override
    public String getDeviceModel() {
        return this.deviceModel;
    }

    @Override
    public String getLocale() {
        return this.locale;
    }

    @Override
    public String getOsVersion() {
        return this.osVersion;
    }

    @Override
    public String getBrand() {
        return this.brand;
    }

    @Override
    public String getDeviceName() {
        return this.deviceName;
    }
}
