package o;

/**
 * A key-value store of strings (PreferencesStorage keeps it in shared preferences).
 */
public abstract class BaseStorage {
    public abstract String getString(String key, String defaultValue);

    public abstract void putString(String key, String value);

    public abstract void remove(String key);
}
