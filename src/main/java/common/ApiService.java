package common;

/**
 * The REST API for this device.
 */
public class ApiService {
    private final Device device;
    private final HttpClient httpClient;

    public ApiService(Device device, HttpClient httpClient) {
        this.device = device;
        this.httpClient = httpClient;
    }
}
