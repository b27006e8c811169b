package common;

/**
 * The device as the app's data provider hands it out: its local storage.
 */
public interface DeviceHolder {
    Database getStorage();
}
