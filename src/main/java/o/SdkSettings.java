/*
 * Keeps one eagerly created settings object for the process. It holds an SDK name and, once init
 * has run with a Context, a SettingsStore that receives auth and user info and supplies the
 * settings string. Before init, the setters do nothing and getSettings returns an empty string.
 */
package o;

import android.content.Context;

public final class SdkSettings {
    public static final Companion Companion = new Companion((byte) 0);
    private static final SdkSettings instance = new SdkSettings();
    private String sdkName = "FCAndroidSDK";
    /**
     * Null until init; each method that uses it checks for that first.
     */
    private SettingsStore notification;

    private SdkSettings() {
    }

    public static final SdkSettings getInstance() {
        return instance;
    }

    public final void init(Context context) {
        // Calling init again replaces the store with a new one for the given context.
        this.notification = new SettingsStore(context);
    }

    public final void setAuth(AuthInfo auth) {
        // Read into a local so the null check and the call use the same reference.
        SettingsStore store = this.notification;
        if (store != null) {
            store.setAuth(auth);
        }
    }

    public final String getSettings() {
        SettingsStore store = this.notification;
        return store != null ? store.getSettings() : "";
    }

    public final String getSdkName() {
        return this.sdkName;
    }

    public final void setSdkName(String str) {
        this.sdkName = str;
    }

    public final void setUserInfo(UserInfo userInfo) {
        SettingsStore store = this.notification;
        if (store != null) {
            store.setUserInfo(userInfo);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is ignored; it only gives the outer class a public way to reach the
         * private constructor.
         */
        public Companion(byte b) {
            this();
        }

        public static SdkSettings getInstance() {
            return SdkSettings.getInstance();
        }
    }
}
