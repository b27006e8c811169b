/*
 * Adapts a list of items to a RecyclerView through data-binding layouts. The item binder picks
 * each row's layout: getItemViewType returns its layout resource, and onCreateViewHolder inflates
 * that resource as the view type. While the adapter is attached and its items are an
 * ObservableList, a weakly held callback turns list changes into the matching notify calls.
 * setItems and attach/detach add and remove that callback. A rebind callback lets automatic
 * rebinds run only while RecyclerView is computing layout. Rebinds outside layout are cancelled
 * and turned into a marker-payload notifyItemChanged, so the next onBindViewHolder only flushes
 * pending bindings.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableList.OnListChangedCallback;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter
 *
 * @param <T> item data class
 */
public class BindingAdapter2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterItem<T> {

    /**
     * Null means an empty adapter, as getItemCount returns 0.
     */
    private List<T> items;
    private ItemBinder<? super T> itemBinder;
    private ItemIdProvider<? super T> itemIdProvider;

    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView. It decides
     * whether list callbacks are registered and whether rebinds may run.
     */
    private RecyclerView recyclerView;
    /**
     * The callback currently registered on an ObservableList items value, or null when none is
     * registered.
     */
    private ItemsChangedCallback<T> listCallback;

    /**
     * Created lazily from the context of the first parent passed to onCreateViewHolder, then
     * reused for all later view types.
     */
    private LayoutInflater layoutInflater;

    /**
     * Resolved again from the RecyclerView by ensureLifecycleOwner whenever it is missing or its
     * lifecycle is destroyed.
     */
    @Nullable
    private LifecycleOwner lifecycleOwner;
    @Nullable
    private ViewHolderFactory viewHolderFactory;

    public void setItemBinder(@Nullable ItemBinder<? super T> binder) {
        this.itemBinder = binder;
    }

    /**
     * Passing the same list instance is a no-op. The callback moves to the new list only while
     * attached; otherwise onAttachedToRecyclerView registers it later.
     */
    public void setItems(@Nullable List<T> items) {
        if (this.items == items) {
            return;
        }
        if (recyclerView != null) {
            if (this.items instanceof ObservableList) {
                ((ObservableList<T>) this.items).removeOnListChangedCallback(listCallback);
                listCallback = null;
            }
            if (items instanceof ObservableList) {
                listCallback = new ItemsChangedCallback<>(this, (ObservableList<T>) items);
                ((ObservableList<T>) items).addOnListChangedCallback(listCallback);
            }
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    public ViewDataBinding inflateBinding(@NonNull LayoutInflater layoutInflater,
                                          @LayoutRes int layoutId, @NonNull ViewGroup viewGroup) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return DataBindingUtil.inflate(layoutInflater, layoutId, viewGroup, false);
    }

    /**
     * After the binder reports that it set something, bindings run at once so the row is complete
     * before layout, and a lifecycle owner is applied when one could be found.
     */
    public void bindItem(@NonNull ViewDataBinding itemBinding, @NonNull T item) {
        ensureLifecycleOwner();
        if (itemBinder.bind(itemBinding, item)) {
            itemBinding.executePendingBindings();
            if (lifecycleOwner != null) {
                itemBinding.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Registers only on the first attach, so attaching again before detaching does not add a
        // second callback.
        if (this.recyclerView == null && items instanceof ObservableList) {
            listCallback = new ItemsChangedCallback<>(this, (ObservableList<T>) items);
            ((ObservableList<T>) items).addOnListChangedCallback(listCallback);
        }
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            if (items instanceof ObservableList) {
                ((ObservableList<T>) items).removeOnListChangedCallback(listCallback);
                listCallback = null;
            }
        }
        this.recyclerView = null;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout resource returned by getItemViewType, so it is passed directly as
        // the layout id.
        final ViewDataBinding binding = inflateBinding(layoutInflater, viewType, parent);
        final RecyclerView.ViewHolder holder = createViewHolder(binding);
        binding.addOnRebindCallback(new OnRebindCallback() {
            @Override
            public boolean onPreBind(ViewDataBinding binding) {
                // Returning false cancels the rebind. It therefore proceeds only during a layout
                // pass, such as executePendingBindings called from onBindViewHolder.
                return recyclerView != null && recyclerView.isComputingLayout();
            }

            @Override
            public void onCanceled(ViewDataBinding binding) {
                // While detached nothing is requested. During layout, notifying would be rejected
                // by RecyclerView.
                if (recyclerView == null || recyclerView.isComputingLayout()) {
                    return;
                }
                // NO_POSITION means the holder no longer maps to an item, for example after
                // removal, so there is nothing to refresh.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    try {
                        // The marker payload makes onBindViewHolder only flush pending bindings
                        // instead of binding the item again.
                        notifyItemChanged(position, PAYLOAD_MARKER);
                    } catch (IllegalStateException e) {
                    }
                }
            }
        });
        return holder;
    }

    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewDataBinding binding) {
        // Without a factory, every row uses the plain holder that wraps the binding's root view.
        return viewHolderFactory != null ? viewHolderFactory.create(binding) : new BindingViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An empty payload list forces a full bind in the three-argument overload.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        final ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // For a marker-only refresh, just the pending bindings are executed. Any other payload set
        // rebinds the item at this position.
        if (isPayloadOnly(payloads)) {
            binding.executePendingBindings();
        } else {
            final T item = items.get(position);
            itemBinder.variableId();
            itemBinder.layoutRes();
            bindItem(binding, item);
        }
    }

    /**
     * True only for a non-empty list in which every entry is the marker, compared by identity.
     * Example: [marker] gives true, an empty list gives false, and [marker, "x"] gives false.
     */
    private static boolean isPayloadOnly(List<Object> payloads) {
        if (payloads == null || payloads.size() == 0) {
            return false;
        }
        for (int i = 0; i < payloads.size(); i++) {
            if (payloads.get(i) != PAYLOAD_MARKER) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // The binder is told about the item first, so layoutRes reflects this position. That value
        // becomes the view type.
        itemBinder.onItemBind(position, items.get(position));
        return itemBinder.layoutRes();
    }

    /**
     * Stable ids are enabled exactly when a provider is set. RecyclerView refuses to change this
     * once observers are registered, so set it before attaching.
     */
    public void setItemIdProvider(@Nullable ItemIdProvider<? super T> idProvider) {
        if (this.itemIdProvider != idProvider) {
            this.itemIdProvider = idProvider;
            setHasStableIds(idProvider != null);
        }
    }

    public void setViewHolderFactory(@Nullable ViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Without a provider the position itself is the id; stable ids are off in that case.
        if (itemIdProvider == null) {
            return position;
        }
        return itemIdProvider.getId(items.get(position));
    }

    public interface ItemIdProvider<T> {

        long getId(T item);
    }

    static class BindingViewHolder extends RecyclerView.ViewHolder {

        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Forwards ObservableList changes to the adapter it weakly references. Once the adapter is
     * collected, each event is ignored.
     */
    static class ItemsChangedCallback<T> extends OnListChangedCallback<ObservableList<T>> {

        final WeakReference<BindingAdapter2<T>> adapterRef;

        ItemsChangedCallback(BindingAdapter2<T> adapter, ObservableList<T> list) {
            adapterRef = AdapterReferences.create(adapter, list, this);
        }

        @Override
        public void onChanged(ObservableList sender) {
            final RecyclerView.Adapter<?> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            // Checked before every notify, since adapter updates must come from the main thread.
            AdapterUtils.ensureMainThread();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            final RecyclerView.Adapter<?> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            AdapterUtils.ensureMainThread();
            adapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            final RecyclerView.Adapter<?> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            AdapterUtils.ensureMainThread();
            adapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            final RecyclerView.Adapter<?> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            AdapterUtils.ensureMainThread();
            // A moved range is reported one item at a time with the same offset. Example: from 2
            // to 5 with count 2 gives moves 2→5 and 3→6.
            for (int i = 0; i < itemCount; i++) {
                adapter.notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            final RecyclerView.Adapter<?> adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            AdapterUtils.ensureMainThread();
            adapter.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    /**
     * Compared by identity, so no other payload object can be mistaken for it.
     */
    private static final Object PAYLOAD_MARKER = new Object();

    private void ensureLifecycleOwner() {
        if (lifecycleOwner == null || lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleOwner = AdapterUtils.findLifecycleOwner(recyclerView);
        }
    }

    public interface ViewHolderFactory {
        @NonNull
        RecyclerView.ViewHolder create(@NonNull ViewDataBinding binding);
    }
}
