/*
 * Base for packager-connection handlers that only answer requests: subclasses implement onRequest,
 * while notifications are final and just log a warning under the JSPackagerClient tag.
 */
package app;

import com.facebook.common.logging.FLog;
import com.facebook.react.packagerconnection.RequestHandler;
import com.facebook.react.packagerconnection.Responder;

public abstract class RequestOnlyPackagerHandler implements RequestHandler {
  private static final String TAG = "JSPackagerClient";

  @Override
  public abstract void onRequest(Object method, Responder streamEventsReceiver);

  @Override
  public final void onNotification(final Object method) {
    FLog.w(TAG, "Notification is not supported");
  }
}
