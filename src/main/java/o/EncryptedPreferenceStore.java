/*
 * Implements PreferenceStore over one app-private SharedPreferences file and passes every key
 * through the inherited encryptor before storing or looking it up. String values are encrypted
 * too, while booleans, ints, longs and floats are stored as plain values under the encrypted key.
 * Single setters write with apply, whereas clear and the bulk rewrite in encryptEntries write with
 * commit. Lookups find an entry only because encrypting the same key again gives the stored key,
 * so the encryptor must map equal keys to equal output.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Preference store backed by SharedPreferences. Keys and string values are stored encrypted.
 */
public class EncryptedPreferenceStore extends PreferenceStore
{
    private SharedPreferences prefs;

    public EncryptedPreferenceStore(Context paramContext, PreferenceStoreConfig paramConfig)
    {
        super(paramConfig);
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app, and every instance
        // opens the same named file.
        prefs = paramContext.getSharedPreferences("Dream11Prefs", 0);
        // prefs is assigned first because the overrides in this class dereference it if initialize
        // reaches them.
        initialize();
    }

    public boolean contains(String key) {
        return prefs.contains(encryptor.encrypt(key));
    }

    @Override
    protected Map<String, ?> getAll() {
        return prefs.getAll();
    }

    // Replaces the stored entries with the given ones under encrypted keys; string values are encrypted too.
    @Override
    protected void encryptEntries(Map<String, Object> paramMap) {
        if (prefs != null) {
            getAll();
            SharedPreferences.Editor editor = prefs.edit();
            // Because the file is cleared first, it afterwards holds only what the loop writes.
            // Entries whose value is none of the five handled types, such as a string set, are not
            // written back.
            editor.clear();
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                Object value = entry.getValue();
                String key = entry.getKey();
                if ((value instanceof Boolean)) {
                    editor.remove(key);
                    editor.putBoolean(encryptor.encrypt(key), ((Boolean) value).booleanValue());
                } else if ((value instanceof Float)) {
                    editor.remove(key);
                    editor.putFloat(encryptor.encrypt(key), ((Float) value).floatValue());
                } else if ((value instanceof Integer)) {
                    editor.remove(key);
                    editor.putInt(encryptor.encrypt(key), ((Integer) value).intValue());
                } else if ((value instanceof Long)) {
                    editor.remove(key);
                    editor.putLong(encryptor.encrypt(key), ((Long) value).longValue());
                } else if ((value instanceof String)) {
                    editor.remove(key);
                    editor.putString(encryptor.encrypt(key), encryptor.encrypt((String) value));
                }
            }
            // commit writes synchronously, so the rewritten file is stored before this method
            // returns.
            editor.commit();
        }
    }

    @Override
    public void setString(String key, String paramString2) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(encryptor.encrypt(key), encryptor.encrypt(paramString2));
        editor.apply();
    }

    @Override
    public String getString(String key, String defaultValue) {
        // null marks a missing entry, so decrypt runs only on text that was actually stored.
        String str = prefs.getString(encryptor.encrypt(key), null);
        if (str != null) {
            return encryptor.decrypt(str);
        }
        return defaultValue;
    }

    @Override
    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(encryptor.encrypt(key), value);
        editor.apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(encryptor.encrypt(key), defaultValue);
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(encryptor.encrypt(key), value);
        editor.apply();
    }

    public int getInt(String key, int defaultValue) {
        // As with any SharedPreferences getter, a key stored with another type makes this throw
        // ClassCastException rather than return the default.
        return prefs.getInt(encryptor.encrypt(key), defaultValue);
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(encryptor.encrypt(key), value);
        editor.apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(encryptor.encrypt(key), defaultValue);
    }

    public void setFloat(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(encryptor.encrypt(key), value);
        editor.apply();
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(encryptor.encrypt(key), defaultValue);
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(encryptor.encrypt(key));
        editor.apply();
    }

    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        // Removes every entry in the file, including entries that were never written through this
        // store.
        editor.clear();
        editor.commit();
    }
}
