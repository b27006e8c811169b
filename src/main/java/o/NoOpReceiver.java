/*
 * Receiver that ignores its constructor arguments and discards every value passed in.
 */
package o;

public final class NoOpReceiver implements ValueCallbacks.Receiver {
    public NoOpReceiver(Dispatcher.Source source, boolean flag) {
    }

    @Override
    public final void onValue(Object obj) {
    }
}
