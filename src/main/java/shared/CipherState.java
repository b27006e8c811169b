package shared;

/** Another name of o.CipherState: the hidden-string code's shared working state. */
public final class CipherState extends o.CipherState {
}
