package o;

public final class hasDeepLink extends getNavigator {
    private removeArgument cachedArgument;
    private final byte[] key;

    private static byte[] requireLength(byte[] bytes) {
        // Only the one-argument constructor checks the length. With an offset, the array needs off
        // + 32 bytes or arraycopy throws.
        if (bytes.length != 32) {
            throw new IllegalArgumentException("'buf' must have length 32");
        }
        return bytes;
    }

    public hasDeepLink(byte[] key) {
        this(requireLength(key), 0);
    }

    public hasDeepLink(byte[] key, int off) {
        super(true);
        // The key is copied, so later changes to the caller's array do not affect this instance.
        this.key = new byte[32];
        System.arraycopy(key, off, this.key, 0, 32);
    }

    public removeArgument getArgument() {
        removeArgument removeargument;
        // Locking on key lets the derived argument be computed once and then shared.
        synchronized (key) {
            if (cachedArgument == null) {
                byte[] state = new byte[32];
                getInitialExpandedChildrenCount.valueOf(key, 0, state, 0);
                cachedArgument = new removeArgument(state, 0);
            }
            removeargument = cachedArgument;
        }
        return removeargument;
    }

    public byte[] getKeyBytes() {
        return setMainThreadExecutor.valueOf(key);
    }
}
