package common;

import android.content.SharedPreferences;

/**
 * Key/value settings kept in shared preferences: the app's flags, the remote config values the
 * config refresh stores, and the session's tokens.
 */
public class Settings {
    private static final String AUTH_TOKEN = "access_token";
    private static final String EXPERIMENT_TOKEN = "experiment_token";
    private static final String PUSH_TOKEN = "push_token";

    private final SharedPreferences preferences;

    public Settings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /** A number JS stored that fits an Int is kept as one (the JSI modules' setValue); it reads as a Long too. */
    public long getLong(String key, long defaultValue) {
        try {
            return preferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return preferences.getInt(key, 0);
        }
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    /** Every stored value, by key. */
    public java.util.Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String getUtmSource() {
        return getString("utm_source", null);
    }

    public String getUtmMedium() {
        return getString("utm_medium", null);
    }

    public String getUtmCampaign() {
        return getString("utm_campaign", null);
    }

    public String getUtmContent() {
        return getString("utm_content", null);
    }

    public String getUtmTerm() {
        return getString("utm_term", null);
    }

    public boolean isFeatureEnabled(String key) {
        return getBoolean(key);
    }

    /** A feature flag, as the features read it (see isFeatureEnabled). */
    public boolean isEnabled(String key) {
        return isFeatureEnabled(key);
    }

    /** A setting kept as JSON text, read as the given type; null when unset. */
    public <T> T getValue(String key, Class<T> type) {
        String json = getString(key, null);
        return json == null ? null : new com.google.gson.Gson().fromJson(json, type);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /** Drops every stored value: the session's tokens and user, flags and config. */
    public void clear() {
        preferences.edit().clear().apply();
    }

    public String getAuthToken() {
        return getString(AUTH_TOKEN, null);
    }

    public void setAuthToken(String token) {
        putString(AUTH_TOKEN, token);
    }

    public String getExperimentToken() {
        return getString(EXPERIMENT_TOKEN, null);
    }

    public void setExperimentToken(String token) {
        putString(EXPERIMENT_TOKEN, token);
    }

    public void setPushToken(String token) {
        putString(PUSH_TOKEN, token);
    }

    public o.LaunchPreferences getLaunchPreferences() {
        return new o.LaunchPreferences(this);
    }
}
