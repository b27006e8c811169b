package o;

/**
 * The type PayloadListener names; it holds nothing of its own.
 */
public interface Payload {
}
