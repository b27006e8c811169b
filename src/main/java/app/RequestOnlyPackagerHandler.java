package app;

/**
 * Handles requests only. Notifications are logged and dropped.
 */
public abstract class RequestOnlyPackagerHandler implements PackagerRequestHandler {
  private static final String TAG = "JSPackagerClient";

  @Override
  public abstract void onRequest(Object method, PackagerResponder streamEventsReceiver);

  @Override
  public final void onNotification(final Object method) {
    LogUtil.warn(TAG, "Notification is not supported");
  }
}
