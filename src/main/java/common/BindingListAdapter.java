package common;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter whose rows are data bindings: a subclass inflates a row's binding and binds the
 * item at a position to it; the rows show the list last set.
 */
public abstract class BindingListAdapter<T> extends RecyclerView.Adapter<BindingListAdapter.BindingHolder> {
    private List<T> items;

    protected BindingListAdapter(List<T> items) {
        this.items = items;
    }

    protected abstract ViewDataBinding createBinding(ViewGroup parent);

    protected abstract void bindItem(ViewDataBinding binding, int position);

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(createBinding(parent));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        bindItem(holder.binding, position);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
