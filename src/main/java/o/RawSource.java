package o;

/**
 * The type ExtendedRawSource names; it holds nothing of its own.
 */
public interface RawSource {
}
