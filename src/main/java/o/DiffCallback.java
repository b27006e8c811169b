/*
 * Feeds DiffUtil two fixed lists. Sizes come straight from the lists, item identity is decided by
 * Equality.areEqual on the paired items, and content sameness is decided by the supplied
 * comparator.
 */
package o;

import java.util.List;

public final class DiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    public final List<ListItem> newList;
    public final ItemComparator contentComparator;
    public final List<ListItem> oldList;

    public DiffCallback(List<ListItem> oldList, List<ListItem> newList, ItemComparator contentComparator) {
        this.oldList = oldList;
        this.newList = newList;
        this.contentComparator = contentComparator;
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Each position indexes directly into its list, so every position DiffUtil passes must be
        // in range.
        return Equality.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // The comparator must be a ListItemComparator, or this cast throws ClassCastException.
        return ((ListItemComparator) this.contentComparator).areContentsSame(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }
}
