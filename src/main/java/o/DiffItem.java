package o;

/**
 * An item of the lists ListDiffCallback compares (each of its items is a whole list of these);
 * no member is called yet.
 */
public interface DiffItem {
}
