package common;

import android.content.Context;

/**
 * The device's local store. Its settings are one key/value store, reached as storage, settings, shared-pref table or preferences.
 */
public class Database {
    private final Settings settings;

    public Database(Context context) {
        this.settings = new Settings(context.getSharedPreferences("d11_settings", Context.MODE_PRIVATE));
    }

    public Settings getStorage() {
        return settings;
    }

    public Settings getSettings() {
        return settings;
    }

    public Settings getSharedPrefTable() {
        return settings;
    }

    public Settings getPreferences() {
        return settings;
    }

    public Settings getSharedPreferences() {
        return settings;
    }
}
