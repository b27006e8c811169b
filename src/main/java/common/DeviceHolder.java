package common;

/**
 * The device as the app's data provider hands it out: its local storage.
 */
public interface DeviceHolder {
    Database getStorage();

    /**
     * Reads a value the backend sent encoded for this device: Base64 text (the app sends its
     * values the same way, line breaks taken out).
     */
    default String decrypt(String value) {
        if (value == null) {
            return null;
        }
        return new String(android.util.Base64.decode(value, android.util.Base64.DEFAULT),
                java.nio.charset.StandardCharsets.UTF_8);
    }
}
