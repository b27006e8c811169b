package o;

/**
 * The type IndexedErrorCallback names; it holds nothing of its own.
 */
public interface IndexedCallback {
}
