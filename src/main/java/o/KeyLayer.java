package o;

/**
 * The type LayeredKeySpec names; it holds nothing of its own.
 */
public interface KeyLayer {
}
