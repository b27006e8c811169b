package o;

/**
 * The type Mqtt5EnhancedAuth, SortableValue names; it holds nothing of its own.
 */
public interface EditorInfoCompat {
}
