package analytics;

/** Another name of o.DecoderState, the shared state of the string-hiding runtime. */
public final class StringDecodeState extends o.DecoderState {
}
