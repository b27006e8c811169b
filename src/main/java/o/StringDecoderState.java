package o;

/** Another name of o.DecoderState, the shared state of the string-hiding runtime. */
public final class StringDecoderState extends DecoderState {
}
