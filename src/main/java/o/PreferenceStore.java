/*
 * Stores string values in one private SharedPreferences file. Writes and removals use apply(),
 * which updates memory at once and writes to disk in the background, so a get right after put sees
 * the new value.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    private SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("AlneRenPreference", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }
}
