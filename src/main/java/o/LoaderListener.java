package o;

/**
 * The type AdLoader names; it holds nothing of its own.
 */
public interface LoaderListener {
}
