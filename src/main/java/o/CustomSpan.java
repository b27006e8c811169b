package o;

/**
 * The type ShadowSpan names; it holds nothing of its own.
 */
public interface CustomSpan {
}
