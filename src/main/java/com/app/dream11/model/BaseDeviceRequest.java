/*
 * Extends the base request with device identifiers, namely the IMEI, the MAC address and a rooted
 * flag. They are copied from DeviceInfo once in the constructor and exposed only to subclasses
 * through protected getters.
 */
package com.app.dream11.model;

import shared.DeviceInfo;
import shared.ParameterChecks;

public class BaseDeviceRequest extends BaseRequest {
    private final String deviceIMEI;
    private final String deviceMAC;
    private final int rooted;

    /**
     * The superclass constructor runs first and already rejects null arguments, so these checks
     * repeat that rule.
     */
    public BaseDeviceRequest(DeviceInfo deviceInfo, IEventDataProvider eventsData) {
        super(deviceInfo, eventsData);
        ParameterChecks.checkParameterIsNotNull(deviceInfo, "device");
        ParameterChecks.checkParameterIsNotNull(eventsData, "eventsData");
        this.deviceIMEI = deviceInfo.getImei();
        this.deviceMAC = deviceInfo.getMacAddress();
        this.rooted = deviceInfo.getRooted();
    }

    protected final String getDeviceIMEI() {
        return this.deviceIMEI;
    }

    protected final String getDeviceMAC() {
        return this.deviceMAC;
    }

    protected final int getRooted() {
        return this.rooted;
    }
}
