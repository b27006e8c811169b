/*
 * Wraps a BaseAdapter in a CompositeAdapter, to which an optional footer adapter can be appended.
 * Counts, layout types, binding and sticky queries are all delegated to that composite. An
 * observer registered at construction relays the composite's change events to this adapter's own
 * notifications. During binding, a callback fires when the item at a set distance from the end is
 * bound.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public class WrapHeightAdapter extends BaseAdapter {
    private CompositeAdapter wrapper;

    private BaseAdapter footerAdapter;

    private Callback callback;
    /**
     * Distance from the end that counts as the last item; with the default 1 and 10 items, binding
     * position 9 fires the callback.
     */
    private int offset = 1;

    public WrapHeightAdapter(BaseAdapter adapter, BaseAdapter footerAdapter) {
        this.footerAdapter = footerAdapter;
        wrapper = new CompositeAdapter(adapter);
        wrapper.registerAdapterDataObserver(createObserver());
    }

    public WrapHeightAdapter(BaseAdapter adapter) {
        this(adapter, null);
    }

    public void setFooterShown(boolean shown) {
        // Without a footer adapter, showing or hiding is a no-op.
        if (footerAdapter == null) return;
        if (shown) {
            // The footer is added only while getAddedAdapterCount is zero, so repeated calls with
            // shown set to true do not add it twice.
            if (wrapper.getAddedAdapterCount() == 0) {
                wrapper.addAdapter(footerAdapter);
            }
        } else {
            wrapper.removeAdapter(footerAdapter);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public int getItemLayoutType(int viewType) {
        return wrapper.getItemLayoutType(viewType);
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder holder, int position) {
        // With offset 3 and 20 items, position 17 triggers the callback; it fires on every bind of
        // that position, rebinds included, and before the composite binds the row.
        if (position == getCount() - offset && callback != null) {
            callback.onLastItemBound();
        }
        wrapper.onBindVH(holder, position);
    }

    @Override
    public int getCount() {
        return wrapper.getCount();
    }

    @Override
    public StickyLevel getStickyLevel(int position) {
        return wrapper.getStickyLevel(position);
    }

    @Override
    public boolean shouldShowSticky(int position) {
        return wrapper.shouldShowSticky(position);
    }

    private RecyclerView.AdapterDataObserver createObserver() {
        return new WrapHeightAdapterObserver(this);
    }

    public interface Callback {
        void onLastItemBound();
    }
}
