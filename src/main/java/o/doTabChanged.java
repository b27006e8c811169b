package o;

/**
 * The type ViewContainer names; it holds nothing of its own.
 */
public interface doTabChanged<T> {
}
