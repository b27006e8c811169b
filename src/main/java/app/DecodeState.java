package app;

/** Another name of o.DecodeState: the hidden-string code's shared working state. */
public final class DecodeState extends o.DecodeState {
}
