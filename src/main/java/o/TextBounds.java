package o;

/**
 * The type CacheRegistry names; it holds nothing of its own.
 */
public interface TextBounds {
}
