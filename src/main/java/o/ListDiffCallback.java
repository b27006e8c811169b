/*
 * A DiffUtil callback that compares two lists whose items are themselves lists of DiffItem. Two
 * positions hold the same item when their inner lists are equal under KotlinChecks.areEqual.
 * Whether their contents match is decided by the Function2 passed to the constructor, which
 * receives the old and new inner lists.
 */
package o;

import java.util.List;

public final class ListDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    public final kotlin.jvm.functions.Function2 contentsComparator;
    public final List<List<DiffItem>> newLists;
    public final List<List<DiffItem>> oldLists;

    /**
     * The lists are stored by reference, not copied, so changes made to them while DiffUtil runs
     * show up in its size and item lookups.
     */
    public ListDiffCallback(List<? extends List<DiffItem>> list, List<? extends List<DiffItem>> list2, kotlin.jvm.functions.Function2 function) {
        this.oldLists = (List<List<DiffItem>>) (List) list;
        this.newLists = (List<List<DiffItem>>) (List) list2;
        this.contentsComparator = function;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return KotlinChecks.areEqual(this.oldLists.get(oldItemPosition), this.newLists.get(newItemPosition));
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        return this.newLists.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        return this.oldLists.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // The comparator's result is cast to Boolean and unboxed, so it must return a non-null
        // Boolean.
        return (Boolean) ((kotlin.jvm.functions.Function2) this.contentsComparator).invoke(this.oldLists.get(oldItemPosition), this.newLists.get(newItemPosition));
    }
}
