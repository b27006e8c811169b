package o;

import common.Settings;

/** The device values a tracker reads: the device id it reports (invoke) and the device's settings. */
public interface CallSuper {
    String invoke();

    Settings getPreferences();
}
