package common;

/** Another name of o.DecoderState: the hidden-string code's shared working state. */
public final class DecoderState extends o.DecoderState {
}
