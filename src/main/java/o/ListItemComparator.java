package o;

/**
 * Tells whether two list rows show the same contents (DiffCallback's areContentsTheSame).
 */
public interface ListItemComparator extends ItemComparator {
    boolean areContentsSame(ListItem oldItem, ListItem newItem);
}
