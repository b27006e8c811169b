package o;

/**
 * The type CommitContentListener names; it holds nothing of its own.
 */
public interface BaseListener {
}
