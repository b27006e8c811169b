/*
 * Keeps its parts in display order and maps a position in the whole list onto one part by
 * subtracting each earlier part's count. Every per-row call (layout type, sticky level, span size,
 * binding) goes through that mapping. Each part gets its own data observer, kept in a map so that
 * remove can unregister exactly the one registered. Any change a part reports becomes a full
 * notifyDataSetChanged on the composite, because the part's local positions are never shifted into
 * list positions.
 */
package common;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows several adapters one after another in one list. Parts can be added, inserted at a place
 * and removed while the list is shown; a change inside any part refreshes the whole list.
 */
public class CompositeAdapter extends BaseAdapter {
    /**
     * The order of this list is the order in which the parts' rows appear.
     */
    private final List<BaseAdapter> parts = new ArrayList<>();
    /**
     * Keyed by part, so remove can hand the same observer back to unregisterAdapterDataObserver.
     */
    private final Map<BaseAdapter, RecyclerView.AdapterDataObserver> observers = new HashMap<>();

    public void add(BaseAdapter adapter) {
        addAt(adapter, parts.size());
    }

    public void addAt(BaseAdapter adapter, int index) {
        // All five callbacks collapse to a full refresh, because the ranges they receive are
        // relative to the part and not to the combined list.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };
        adapter.registerAdapterDataObserver(observer);
        observers.put(adapter, observer);
        // An index past the end is clamped to an append, so with 2 parts index 5 inserts at 2. A
        // negative index is not clamped, and List.add throws for it.
        parts.add(Math.min(index, parts.size()), adapter);
        notifyDataSetChanged();
    }

    /** Adds the adapter unless it is already a part. */
    public void bindAdapter(BaseAdapter adapter) {
        if (!contains(adapter)) {
            add(adapter);
        }
    }

    public boolean contains(BaseAdapter adapter) {
        return parts.contains(adapter);
    }

    public void remove(BaseAdapter adapter) {
        // Only a part that was present is unregistered and refreshed; removing an unknown adapter
        // does nothing.
        if (parts.remove(adapter)) {
            adapter.unregisterAdapterDataObserver(observers.remove(adapter));
            notifyDataSetChanged();
        }
    }

    /** The part that shows the row at a position, and the row's position inside that part. */
    public SubAdapterPosition getSubAdapterAndDecodedPosition(int position) {
        SubAdapterPosition at = find(position);
        // Only this lookup throws for a row past the end; the sticky, span and bind methods below
        // fall back to defaults instead.
        if (at == null) {
            throw new IndexOutOfBoundsException("No item at " + position);
        }
        return at;
    }

    /** As getSubAdapterAndDecodedPosition, or null past the last row. */
    private SubAdapterPosition find(int position) {
        // For example, with parts of 3 and 4 rows, position 5 is not below 3, so it becomes 2,
        // which is below 4, giving the second part at row 2. Position 7 runs past both parts and
        // gives null.
        for (BaseAdapter part : parts) {
            if (position < part.getCount()) {
                return new SubAdapterPosition(part, position);
            }
            position -= part.getCount();
        }
        return null;
    }

    public static final class SubAdapterPosition {
        private final BaseAdapter subAdapter;
        private final int position;

        SubAdapterPosition(BaseAdapter subAdapter, int position) {
            this.subAdapter = subAdapter;
            this.position = position;
        }

        public BaseAdapter getSubAdapter() {
            return subAdapter;
        }

        public int getPosition() {
            return position;
        }
    }

    @Override
    public int getCount() {
        // Recomputed on every call from the parts' current counts, so a part's growth is seen
        // without any cached total.
        int count = 0;
        for (BaseAdapter part : parts) {
            count += part.getCount();
        }
        return count;
    }

    @Override
    public int getItemLayoutType(int position) {
        SubAdapterPosition at = getSubAdapterAndDecodedPosition(position);
        return at.subAdapter.getItemLayoutType(at.position);
    }

    @Override
    public StickyLevel getStickyLevel(int position) {
        SubAdapterPosition at = find(position);
        // Past the last row, the composite answers no sticky level, false for showing sticky, and
        // a span of 1, and it binds nothing.
        return at == null ? StickyLevel.NONE : at.subAdapter.getStickyLevel(at.position);
    }

    @Override
    public boolean shouldShowSticky(int position) {
        SubAdapterPosition at = find(position);
        return at != null && at.subAdapter.shouldShowSticky(at.position);
    }

    @Override
    public int getMSubSpanSize(int position, int spanCount) {
        SubAdapterPosition at = find(position);
        return at == null ? 1 : at.subAdapter.getMSubSpanSize(at.position, spanCount);
    }

    @Override
    public void onBindVH(ViewHolder holder, int position) {
        SubAdapterPosition at = find(position);
        if (at != null) {
            at.subAdapter.onBindVH(holder, at.position);
        }
    }
}
