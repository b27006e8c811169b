package common;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

/** The active remote config values, read by type; a JSON value is read as the given class. */
public class ConfigSnapshot {
    private final FirebaseRemoteConfig remoteConfig;

    ConfigSnapshot(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public String getString(String key) {
        return remoteConfig.getString(key);
    }

    /** Whether the flag is on (see getBoolean). */
    public boolean isFlagEnabled(String key) {
        return getBoolean(key);
    }

    public boolean getBoolean(String key) {
        return remoteConfig.getBoolean(key);
    }

    public double getDouble(String key) {
        return remoteConfig.getDouble(key);
    }

    public long getLong(String key) {
        return remoteConfig.getLong(key);
    }

    public <T> T getValue(String key, Class<T> cls) {
        return new Gson().fromJson(remoteConfig.getString(key), cls);
    }
}
