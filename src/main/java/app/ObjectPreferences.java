package app;

/**
 * Preferences that keep whole objects under a key (UtmParamsManager's storage).
 */
public interface ObjectPreferences {
    <T> T getObject(String key, Class<T> type);

    void putObject(String key, Object value);

    void remove(String key);
}
