/*
 * Key-value string storage backed by a private SharedPreferences file named "DSPrefs", opened once
 * in the constructor and used by every read, write and remove.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStorage extends BaseStorage {
    private SharedPreferences prefs;

    public PreferencesStorage(Context context) {
        super();
        NullChecks.checkNotNullParameter(context, "context");
        this.prefs = context.getSharedPreferences("DSPrefs", Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key, String defaultValue) {
        SharedPreferences sharedPreferences = this.prefs;
        Preconditions.checkNotNull(sharedPreferences);
        // Returns defaultValue when the key is absent.
        return sharedPreferences.getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        SharedPreferences sharedPreferences = this.prefs;
        Preconditions.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // the call does not block but reports no failure either.
        editor.apply();
    }

    @Override
    public void remove(String key) {
        SharedPreferences sharedPreferences = this.prefs;
        Preconditions.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }
}
