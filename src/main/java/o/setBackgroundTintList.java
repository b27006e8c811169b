package o;

/**
 * The type offsetLeftAndRight names; it holds nothing of its own.
 */
public interface setBackgroundTintList {
}
