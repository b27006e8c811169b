/*
 * Holds one process-wide set of UTM parameters, cached in memory and mirrored to preferences under
 * a single key. They are loaded from storage once, when the single instance is built.
 */
package app;

import com.app.dream11.dream11.UTMParams;

public class UtmParamsManager {
    private static volatile UtmParamsManager instance;
    private static final Object LOCK = new Object();
    private final ObjectPreferences storage;
    private UTMParams utmParams;

    private UtmParamsManager(ObjectPreferences preferences) {
        this.storage = preferences;
        this.utmParams = preferences.getObject("utm_pref_key_new", UTMParams.class);
    }

    public static UtmParamsManager getInstance(ObjectPreferences preferences) {
        // Double-checked locking on a volatile field. Only the first call's preferences are used,
        // and later arguments are ignored.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new UtmParamsManager(preferences);
                }
            }
        }
        return instance;
    }

    public UTMParams getUtmParams() {
        return this.utmParams;
    }

    public void setUtmParams(UTMParams utmParams) {
        // A null argument is ignored. Use clear to drop the stored value.
        if (utmParams != null) {
            this.utmParams = utmParams;
            this.storage.putObject("utm_pref_key_new", utmParams);
        }
    }

    public void clear() {
        this.utmParams = null;
        this.storage.remove("utm_pref_key_new");
    }
}
