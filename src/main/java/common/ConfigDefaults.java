package common;

/**
 * Config values kept in the app itself; a local boolean here wins over the remote one. The build
 * has none.
 */
public enum ConfigDefaults {
    EMPTY(null, null);

    private final String key;
    private final Boolean value;

    ConfigDefaults(String key, Boolean value) {
        this.key = key;
        this.value = value;
    }

    /** The local boolean for the key, or null when the app keeps none. */
    public static Boolean findBoolean(String key) {
        for (ConfigDefaults entry : values()) {
            if (entry.key != null && entry.key.equals(key)) {
                return entry.value;
            }
        }
        return null;
    }
}
