package o;

/**
 * Declares no methods; DiffCallback casts it to ListItemComparator to compare contents.
 */
public interface ItemComparator {
}
