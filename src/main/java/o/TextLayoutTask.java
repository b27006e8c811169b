package o;

/**
 * The type TextLayoutParams names; it holds nothing of its own.
 */
public interface TextLayoutTask {
}
