package o;

/**
 * A setting's value. No caller reads a member of it; Provider makes one on request.
 */
public interface SettingValue {
   interface Provider {
      SettingValue get();
   }
}
