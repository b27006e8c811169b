/*
 * PreferencesStore whose preferences file name is a fixed identifier string.
 */
package o;

public final class setRetainInstance
  extends PreferencesStore
{
  @Override
  public final String prefsName()
  {
    return "041f5b3b-3c24-4c58-91f5-e86e66514541";
  }
}
