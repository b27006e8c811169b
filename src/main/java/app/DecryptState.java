package app;

/** Another name of o.DecoderState, the shared state of the string-hiding runtime. */
public final class DecryptState extends o.DecoderState {
}
