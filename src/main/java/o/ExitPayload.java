package o;

public class ExitPayload extends EncodableObject {
    private final ExitInfo exit;
    private final MediaBrowserServiceCompat$MediaBrowserServiceImplApi21$3 data;

    /**
     * Reads element 0 as the exit and element 1 as the data. invoke writes them in the same order,
     * so the two must change together.
     */
    private ExitPayload(MediaBrowserServiceCompat$MediaBrowserServiceImplApi26 sequence) {
        this.exit = ExitInfo.from(sequence.Instrument(0));
        this.data = MediaBrowserServiceCompat$MediaBrowserServiceImplApi21$3.values(
                (Object) sequence.Instrument(1));
    }

    public ExitPayload(ExitInfo exit, byte[] bytes) {
        this.exit = exit;
        // Input here and output in toBytes both pass through ByteArrays.copy, so callers do not
        // hold the stored array.
        this.data = new RawBytesElement(ByteArrays.copy(bytes));
    }

    /**
     * Returns the same instance when already an ExitPayload, null for null, and otherwise parses
     * obj as a sequence.
     */
    public static ExitPayload from(Object obj) {
        if (obj instanceof ExitPayload) {
            return (ExitPayload) obj;
        }
        if (obj != null) {
            return new ExitPayload(MediaBrowserServiceCompat$MediaBrowserServiceImplApi26.valueOf(
                    obj));
        }
        return null;
    }

    public byte[] toBytes() {
        return ByteArrays.copy(this.data.ag$a());
    }

    @Override
    public MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1 invoke() {
        // Capacity 2 matches the two elements added below.
        MediaBrowserServiceCompat$BrowserRoot elements = new MediaBrowserServiceCompat$BrowserRoot(
                2);
        elements.valueOf(this.exit);
        elements.valueOf(this.data);
        return new ElementSequence(elements);
    }

    public ExitInfo getExit() {
        return this.exit;
    }
}
