package common;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Reads the remote config's active values. */
public final class ConfigReader {
    private ConfigReader() {
    }

    public static ConfigSnapshot of(FirebaseRemoteConfig remoteConfig) {
        return new ConfigSnapshot(remoteConfig);
    }
}
