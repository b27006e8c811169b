package common;

/**
 * Device details for the services.
 */
public class DeviceInfoService {
    private final Device device;

    public DeviceInfoService(Device device) {
        this.device = device;
    }
}
