/*
 * Caches a single ByteString, created once when the class loads, and hands out that same instance
 * on every call.
 */
package o;

import okio.ByteString;

public final class EmptyByteString {
    private static final ByteString EMPTY = ByteString.Companion.encodeUtf8("");

    public static final ByteString getEmpty() {
        return EMPTY;
    }
}
