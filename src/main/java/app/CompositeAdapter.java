/*
 * Wraps one BaseAdapter between two inner common.CompositeAdapter sections, "first" and "second",
 * and puts all three in an outer composite in the order first, wrapped, second. Every layout,
 * span, binding, count and sticky query is answered by that outer composite, so positions here are
 * the outer composite's positions. Callers add adapters to the inner sections through addFirst,
 * addSecond or bindSecond. An observer registered once on the outer composite passes each of its
 * change events on as this adapter's own notification.
 */
package app;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public class CompositeAdapter extends BaseAdapter {
    private BaseAdapter adapter;
    /**
     * Holds adapters given to addFirst; it goes into the outer composite ahead of the wrapped
     * adapter.
     */
    private common.CompositeAdapter first = new common.CompositeAdapter();
    private common.CompositeAdapter second = new common.CompositeAdapter();
    /**
     * Source of every delegated answer below; this adapter keeps no item data of its own.
     */
    private common.CompositeAdapter composite = new common.CompositeAdapter();

    public CompositeAdapter(BaseAdapter baseAdapter) {
        this.adapter = baseAdapter;
        // The order of these three add calls sets the order of the sections in the outer
        // composite.
        this.composite.add(this.first);
        this.composite.add(baseAdapter);
        this.composite.add(this.second);
        // Without this observer, changes inside the composite would not reach whatever observes
        // this adapter.
        this.composite.registerAdapterDataObserver(createObserver());
    }

    @Override
    public int getItemLayoutType(int i) {
        return this.composite.getItemLayoutType(i);
    }

    @Override
    public int getMSubSpanSize(int i, int i2) {
        return this.composite.getMSubSpanSize(i, i2);
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder holder, int i) {
        this.composite.onBindVH(holder, i);
    }

    @Override
    public int getCount() {
        return this.composite.getCount();
    }

    @Override
    public BaseAdapter.StickyLevel getStickyLevel(int i) {
        return this.composite.getStickyLevel(i);
    }

    @Override
    public boolean shouldShowSticky(int i) {
        return this.composite.shouldShowSticky(i);
    }

    public BaseAdapter getAdapter() {
        return this.adapter;
    }

    public void addFirst(BaseAdapter baseAdapter) {
        this.first.add(baseAdapter);
    }

    public void addSecond(BaseAdapter baseAdapter) {
        this.second.add(baseAdapter);
    }

    /**
     * Passes the adapter to the second section's bindAdapter, unlike addSecond, which calls add.
     */
    public void bindSecond(BaseAdapter baseAdapter) {
        this.second.bindAdapter(baseAdapter);
    }

    /**
     * Counts only the second section, not the whole list.
     */
    public int getSecondItemCount() {
        return this.second.getItemCount();
    }

    // Forwards every change of the combined adapter to this adapter.
    private RecyclerView.AdapterDataObserver createObserver() {
        return new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                CompositeAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int i, int i2) {
                super.onItemRangeChanged(i, i2);
                CompositeAdapter.this.notifyItemRangeChanged(i, i2);
            }

            @Override
            public void onItemRangeChanged(int i, int i2, Object obj) {
                super.onItemRangeChanged(i, i2, obj);
                CompositeAdapter.this.notifyItemRangeChanged(i, i2, obj);
            }

            @Override
            public void onItemRangeInserted(int i, int i2) {
                super.onItemRangeInserted(i, i2);
                CompositeAdapter.this.notifyItemRangeInserted(i, i2);
            }

            @Override
            public void onItemRangeRemoved(int i, int i2) {
                super.onItemRangeRemoved(i, i2);
                CompositeAdapter.this.notifyItemRangeRemoved(i, i2);
            }

            @Override
            public void onItemRangeMoved(int i, int i2, int i3) {
                super.onItemRangeMoved(i, i2, i3);
                // Relayed as a move of one item from position i to position i2.
                CompositeAdapter.this.notifyItemMoved(i, i2);
            }
        };
    }
}
