package o;

/**
 * The type CancellableLoad names; it holds nothing of its own.
 */
public interface BodySource {
}
