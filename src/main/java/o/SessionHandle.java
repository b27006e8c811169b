package o;

public class SessionHandle extends EncodableObject {

    private HandleEntry delegate;

    public SessionHandle(BrowserHandle handle, UpdateListener listener) {
        delegate = new HandleEntry(handle, listener);
    }

    private SessionHandle(EncodedSequence pdo) {
        delegate = HandleEntry.from(pdo);
    }

    /**
     * Returns the same instance, or null for null; otherwise parses the encoded sequence into a
     * HandleEntry.
     */
    public static SessionHandle from(Object o) {
        if (o instanceof SessionHandle) {
            return (SessionHandle) o;
        }
        return o == null ? null : new SessionHandle(EncodedSequence.from(o));
    }

    public UpdateListener getListener() {
        return delegate.getListener();
    }

    public BrowserHandle getHandle() {
        return delegate.getHandle();
    }

    /**
     * Forwards to the HandleEntry, as both getters do.
     */
    @Override
    public MessageResult invoke() {
        return delegate.invoke();
    }
}
