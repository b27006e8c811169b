/*
 * Any attempt to read the value throws UnsupportedOperationException, so getValue never returns
 * normally.
 */
package o;

public final class LocalPropertyReference {
    public static final Void getValue() {
        return unsupported();
    }

    private static final Void unsupported() {
        throw new UnsupportedOperationException("Not supported for local property reference.");
    }
}
