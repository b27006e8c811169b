package o;

/**
 * The type CompatAdded names; it holds nothing of its own.
 */
public interface Span {
}
