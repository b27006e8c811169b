package o;

public class ByteIdPayload extends EncodableObject {
    private byte[] bytes;
    private int code;

    public ByteIdPayload(byte[] bArr, int i) {
        this.bytes = ByteArrays.copyOf(bArr);
        this.code = i;
    }

    @Override
    public MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1 invoke() {
        MediaBrowserServiceCompat$BrowserRoot root = new MediaBrowserServiceCompat$BrowserRoot(2);
        root.valueOf(new OctetString(this.bytes));
        // A code of 12 is left out, so only the bytes are encoded. Any other code is written after
        // them.
        if (this.code != 12) {
            root.valueOf(new MediaBrowserServiceCompat$MediaBrowserServiceImplApi21$1(this.code));
        }
        return new EncodedSequence(root);
    }
}
