package o;

import android.os.Binder;

/**
 * The binder the in-app service hands back to an IntentServiceConnection: the connection passes it
 * each queued request (deliver), and the service completes the request once it has handled its
 * intent. Only while the binder is alive (Binder.isBinderAlive) does the connection deliver.
 */
abstract class RequestSender extends Binder {
    abstract void deliver(IntentServiceConnection.PendingRequest request);
}
