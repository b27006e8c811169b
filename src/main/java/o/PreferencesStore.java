/*
 * Base for typed writers to one SharedPreferences file whose name each subclass supplies through
 * prefsName. Each put opens the private file, edits one key and applies it. init ignores its
 * arguments, and isCachingAllowed always returns true.
 */
package o;

import android.content.SharedPreferences;

import jmjou.jmjou_2;

public abstract class PreferencesStore
  implements setUserVisibleHint
{
  @Override
  public final void init(jmjou_2 host, jmjou_2.chmha config) {}
  
  public final SharedPreferences prefs()
  {
    // Mode 0 is Context.MODE_PRIVATE. The file is looked up again on every call.
    return jmjou_2.Instrument.getSharedPreferences(prefsName(), 0);
  }
  
  public final void putBoolean(String key, boolean value)
  {
    // apply() updates memory at once and writes to disk later, so a put returns before the value
    // is persisted and write failures are not reported.
    prefs().edit().putBoolean(key, value).apply();
  }
  
  public final void putFloat(String key, float value)
  {
    prefs().edit().putFloat(key, value).apply();
  }
  
  public final void putInt(String key, int value)
  {
    prefs().edit().putInt(key, value).apply();
  }
  
  public final void putLong(String key, long value)
  {
    prefs().edit().putLong(key, value).apply();
  }
  
  public final void putString(String key, String value)
  {
    prefs().edit().putString(key, value).apply();
  }
  
  public abstract String prefsName();
  
  @Override
  public final boolean isCachingAllowed()
  {
    return true;
  }
}
