package o;

/**
 * The type FileEventListener names; it holds nothing of its own.
 */
public interface EventBundle {
}
