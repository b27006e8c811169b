package o;

import android.content.Context;

/**
 * Implementations get the caller's Context on each call and keep no contract beyond this single
 * method.
 */
public interface PushUnregistrar {

  /**
   * Unregisters this device from push messages.
   */
  void unregisterPush(Context context);

}
