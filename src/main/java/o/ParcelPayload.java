package o;

public class ParcelPayload extends EncodableObject {
    private final PayloadType type;
    private final MediaBrowserServiceCompat$MediaBrowserServiceImplApi26 api;
    private final MediaBrowserServiceCompat$2 stream;

    /**
     * Sequence layout: type at 0, an optional tagged option set at 1, then the stream. i ends at
     * the stream's index, 1 without options or 2 with them.
     */
    private ParcelPayload(MediaBrowserServiceCompat$MediaBrowserServiceImplApi26 sequence) {
        this.type = PayloadType.from(sequence.Instrument(0));
        int i = 1;
        if (sequence.Instrument(1) instanceof TaggedObject) {
            this.api = MediaBrowserServiceCompat$MediaBrowserServiceImplApi26.valueOf(TaggedObject.from((Object) sequence.Instrument(1)).getObject());
            i = 2;
        } else {
            this.api = null;
        }
        this.stream = MediaSessionManager$RemoteUserInfoImpl.InstrumentAction(sequence.Instrument(i));
    }

    public ParcelPayload(PayloadType type, byte[] bArr) {
        this.type = type;
        this.api = null;
        this.stream = new MediaSessionManager$RemoteUserInfoImpl(ByteArrays.copyOf(bArr));
    }

    public ParcelPayload(PayloadType type, PayloadOption[] optionsArr, byte[] bArr) {
        this.type = type;
        this.api = new EncodedSequence(optionsArr);
        this.stream = new MediaSessionManager$RemoteUserInfoImpl(ByteArrays.copyOf(bArr));
    }

    /**
     * An existing instance is returned as is and null gives null. Anything else is parsed as a
     * sequence and may throw from there.
     */
    public static ParcelPayload from(Object obj) {
        if (obj instanceof ParcelPayload) {
            return (ParcelPayload) obj;
        }
        if (obj != null) {
            return new ParcelPayload(MediaBrowserServiceCompat$MediaBrowserServiceImplApi26.valueOf(obj));
        }
        return null;
    }

    public PayloadType getType() {
        return this.type;
    }

    @Override
    public MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1 invoke() {
        // The order must match the parsing constructor: type, then the option set under tag 0 only
        // when present, then the stream.
        MediaBrowserServiceCompat$BrowserRoot root = new MediaBrowserServiceCompat$BrowserRoot(3);
        root.valueOf(this.type);
        MediaBrowserServiceCompat$MediaBrowserServiceImplApi26 MediaBrowserServiceCompat_MediaBrowserServiceImplApi26 = this.api;
        if (MediaBrowserServiceCompat_MediaBrowserServiceImplApi26 != null) {
            root.valueOf(new VolumeProviderCompat$1(0, MediaBrowserServiceCompat_MediaBrowserServiceImplApi26));
        }
        root.valueOf(this.stream);
        return new EncodedSequence(root);
    }

    /**
     * Returns null, not an empty array, when the payload has no options.
     */
    public PayloadOption[] getOptions() {
        MediaBrowserServiceCompat$MediaBrowserServiceImplApi26 MediaBrowserServiceCompat_MediaBrowserServiceImplApi26 = this.api;
        if (MediaBrowserServiceCompat_MediaBrowserServiceImplApi26 == null) {
            return null;
        }
        PayloadOption[] optionsArr = new PayloadOption[MediaBrowserServiceCompat_MediaBrowserServiceImplApi26.ag$a()];
        for (int i = 0; i != optionsArr.length; i++) {
            optionsArr[i] = PayloadOption.from(this.api.Instrument(i));
        }
        return optionsArr;
    }

    public MediaBrowserServiceCompat$2 getStream() {
        // Builds a new stream object on each call instead of returning the stored field.
        return new MediaSessionManager$RemoteUserInfoImpl(this.stream.ah$a(), this.stream.ag$a());
    }
}
