package o;

/**
 * The type StringDiffCallback names; it holds nothing of its own.
 */
public interface DefaultTitleTextProvider {
}
