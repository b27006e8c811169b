/*
 * A comparable value exposing lower and upper EditorInfoCompat bounds.
 */
package o;

public interface SortableValue extends Comparable<SortableValue> {
    EditorInfoCompat getLower();

    EditorInfoCompat getUpper();
}
