package app;

/**
 * Ignores both constructor arguments and every value passed to onValue.
 */
public final class SelectionCallback implements ValueCallbacks.Callback {
    public SelectionCallback(SelectionRegistry.Entry entry, SelectionTarget target) {
    }

    @Override
    public final void onValue(Object obj) {
    }
}
