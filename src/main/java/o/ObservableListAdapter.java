/*
 * Shows the items of a List in a RecyclerView through data binding, with an ItemBinding choosing
 * each row's layout and binding the item into it. When the list is an ObservableList, a callback
 * holding the adapter weakly turns list changes into the matching RecyclerView notifications.
 * setItems moves that callback from the old list to the new one, and attaching to or detaching
 * from a RecyclerView adds or removes it. The loader must be set before any row is laid out or
 * bound, and list changes must arrive on the main thread.
 */
package o;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ObservableListAdapter<T> extends BaseAdapter implements AdapterItem<T> {

    private List<T> items;
    private ItemIdProvider<? super T> itemIdProvider;
    private ItemBinding<? super T> loader;
    private RecyclerView recyclerView;

    /**
     * One shared callback instance, so the removals in setItems and onDetachedFromRecyclerView
     * match the one that was added.
     */
    private final WeakListCallback<T> listCallback = new WeakListCallback<T>(this);

    public void setLoader(ItemBinding<? super T> loader) {
        this.loader = loader;
    }

    public void setItems(List<T> items) {
        // Passing the same list instance again skips re-registration and the full refresh.
        if (this.items == items) {
            return;
        }
        if (this.items instanceof androidx.databinding.ObservableList) {
            ((androidx.databinding.ObservableList<T>) this.items).removeOnListChangedCallback(
                    listCallback);
        }
        if (items instanceof androidx.databinding.ObservableList) {
            ((androidx.databinding.ObservableList<T>) items).addOnListChangedCallback(listCallback);
        }
        this.items = items;
        // A new list invalidates every row, so a full refresh is issued rather than range updates.
        notifyDataSetChanged();
    }

    public T getItem(int i) {
        return items.get(i);
    }

    public void bind(ViewDataBinding binding, T t) {
        // Pending bindings run at once only when the ItemBinding reports that it bound the item,
        // so the row shows current data before it is drawn.
        if (loader.bind(binding, t)) {
            binding.executePendingBindings();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (this.recyclerView == null && items != null && items instanceof androidx.databinding.ObservableList) {
            ((androidx.databinding.ObservableList<T>) items).addOnListChangedCallback(listCallback);
        }
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (this.recyclerView != null && items != null && items instanceof androidx.databinding.ObservableList) {
            ((androidx.databinding.ObservableList<T>) items).removeOnListChangedCallback(listCallback);
        }
        // Clearing the reference lets the next attach register the callback again.
        this.recyclerView = null;
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder holder, int i) {
        T item = items.get(i);
        // DataBindingUtil.getBinding returns null when the row view was not created through data
        // binding.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        loader.variableId();
        loader.layoutRes();
        bind(binding, item);
    }

    @Override
    public int getItemLayoutType(int i) {
        // onItemBind runs first so the ItemBinding can pick the layout for this item; layoutRes
        // then returns that choice, which becomes the view type, so items using two different
        // layouts produce two view types.
        loader.onItemBind(i, items.get(i));
        return loader.layoutRes();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be shown before setItems is called.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Without an id provider the position itself is the id, so an item's id changes when it
        // moves.
        if (itemIdProvider == null) {
            return position;
        }
        return itemIdProvider.getId(items.get(position));
    }

    /**
     * Throws IllegalStateException off the main thread, because RecyclerView notifications must be
     * sent from the UI thread.
     */
    static void checkMainThread() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException(
                    "You must only modify the ObservableList on the main thread.");
        }
    }

    public interface ItemIdProvider<T> {
        long getId(T item);
    }

    static class WeakListCallback<T> extends
            androidx.databinding.ObservableList.OnListChangedCallback<androidx.databinding.ObservableList<T>> {

        /**
         * A weak reference keeps a list that outlives the adapter from holding it in memory; each
         * callback returns quietly once the adapter has been collected.
         */
        final WeakReference<ObservableListAdapter<T>> adapterRef;

        WeakListCallback(ObservableListAdapter<T> adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(androidx.databinding.ObservableList observableList) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            checkMainThread();
            // A change without a range refreshes every row.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(androidx.databinding.ObservableList observableList, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            checkMainThread();
            adapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(androidx.databinding.ObservableList observableList, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            checkMainThread();
            adapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(androidx.databinding.ObservableList observableList, int fromPosition, int toPosition, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            checkMainThread();
            // Moves are reported one item at a time
            for (int j = 0; j < itemCount; j++) {
                // For fromPosition 2, toPosition 5 and itemCount 2, this reports 2 moving to 5 and
                // then 3 moving to 6.
                adapter.notifyItemMoved(fromPosition + j, toPosition + j);
            }
        }

        @Override
        public void onItemRangeRemoved(androidx.databinding.ObservableList observableList, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            checkMainThread();
            adapter.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

}
