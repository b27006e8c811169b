package o;

/**
 * The type setEdgeType, SortableValue names; it holds nothing of its own.
 */
public interface EditorInfoCompat {
}
