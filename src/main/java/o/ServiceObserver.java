package o;

import android.os.IInterface;

/**
 * ServiceObservers will get updated based on the
 * connection stage of a service.
 */
public interface ServiceObserver {

    /**
     * Will be called on successful binding to the service.
     *
     * @param iBinder the interface of the bound service
     */
    void onServiceConnected(IInterface iBinder);

    /**
     * Will be called when the service is no longer connected.
     */
    void onServiceDisconnected();
}
