/*
 * Declares a key-value storage API whose typed getters each take a default value. It also has put,
 * remove, clear and contains operations, an enable switch and an explicit commit step.
 */
package app;

public interface KeyValueStore extends BaseStore {
    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    void clear();

    boolean contains(String key);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putBoolean(String key, boolean value);

    void putString(String key, String value);

    int getInt(String key, int defaultValue);

    void remove(String key);

    void setEnabled(boolean enabled);

    void commit();

    boolean getBoolean(String key, boolean defaultValue);
}
