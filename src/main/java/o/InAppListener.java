/*
 * Receives an in-app notification with a Bundle, optionally with a Context or a string map.
 */
package o;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.inapp.CTInAppNotification;

import java.util.HashMap;

public interface InAppListener {
  void handle(Context ctx, CTInAppNotification notification, Bundle bundle);

  void handle(CTInAppNotification notification, Bundle bundle);

  void handle(CTInAppNotification notification, Bundle bundle, HashMap<String, String> map);
}
