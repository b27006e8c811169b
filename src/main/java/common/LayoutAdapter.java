package common;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import app.SingleItemAdapter;

/** One row from a layout, bound to its view model (variable 62, as the app's row bindings take it). */
public class LayoutAdapter<T> extends SingleItemAdapter<BaseAdapter.ViewHolder> {
    private final int layoutId;
    private final T viewModel;

    public LayoutAdapter(int layoutId, T viewModel) {
        this.layoutId = layoutId;
        this.viewModel = viewModel;
    }

    @Override
    public int getItemLayoutType(int position) {
        return layoutId;
    }

    @Override
    public void onBindVH(ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.setVariable(62, viewModel);
            binding.executePendingBindings();
        }
    }
}
