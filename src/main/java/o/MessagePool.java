package o;

import com.app.dream11.dream11.messagepool.NotifyType;

/**
 * Delivers in-app messages to the subscribers of their kind.
 */
public interface MessagePool<T> {
    void dispatch(T message);

    void subscribe(NotifyType notifyType, Subscriber<T> subscriber);

    /** Receives the messages of the kinds it subscribed to. */
    interface Subscriber<T> {
        void onMessage(T message);
    }
}
