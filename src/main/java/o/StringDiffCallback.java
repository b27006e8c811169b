/*
 * DiffUtil callback over two string lists, where items match when their strings are equal.
 */
package o;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class StringDiffCallback extends DiffUtil.Callback {
	public final List<String> oldList;
	public final List<String> newList;
	public final TitleTextProvider textProvider;

	public StringDiffCallback(List<String> oldList, List<String> newList, TitleTextProvider textProvider) {
		this.oldList = oldList;
		this.newList = newList;
		this.textProvider = textProvider;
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
		String oldItem = this.oldList.get(oldItemPosition);
		String newItem = this.newList.get(newItemPosition);
		// Identity is the string itself, so an edited string counts as a removal plus an insertion
		// rather than an update.
		return Intrinsics.areEqual(oldItem, newItem);
	}

	@Override
	public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		String oldItem = this.oldList.get(oldItemPosition);
		String newItem = this.newList.get(newItemPosition);
		Intrinsics.checkNotNullParameter((DefaultTitleTextProvider) textProvider, "this");
		// Uses the same equality test as areItemsTheSame, so every matched pair is reported
		// unchanged and DiffUtil emits no content change for it.
		return Intrinsics.areEqual(oldItem, newItem);
	}
}
