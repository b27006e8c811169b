package o;

import okio.ByteString;

public final class EmptyByteString {
    private static final ByteString EMPTY = ByteString.Companion.$values("");

    public static final ByteString getEmpty() {
        return EMPTY;
    }
}
