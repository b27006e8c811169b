/*
 * Interface declaring getInitSettings and isLogoutPending, each returning a String.
 */
package o;

public interface SettingsProvider
{
    String getInitSettings();

    String isLogoutPending();
}
