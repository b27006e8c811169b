package shared;

/**
 * The type ScopeHolder names; it holds nothing of its own.
 */
public interface EncoderMethod<F> {
}
