package o;

/**
 * Hands out a setting's current value (o.ProviderWrapper asks its provider on each call).
 */
public interface SettingSource {
   SettingValue getValue();
}
