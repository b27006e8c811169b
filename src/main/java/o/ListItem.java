package o;

/**
 * A row of a list that DiffCallback compares and ListItemRepository loads and saves; none of its
 * callers reads a member of it.
 */
public interface ListItem {
}
