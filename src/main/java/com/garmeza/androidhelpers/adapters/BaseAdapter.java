package com.garmeza.androidhelpers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter described by its item count, each position's layout and how a position
 * is bound. Rows are inflated from their layout, through data binding where the layout has it.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    public abstract int getCount();

    public abstract int getItemLayoutType(int position);

    public abstract void onBindVH(ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        return new ViewHolder(parent.getContext(), layoutId, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindVH(holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(Context context, int layoutId, ViewGroup parent) {
            this(inflate(context, layoutId, parent));
        }

        private static View inflate(Context context, int layoutId, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            return binding != null ? binding.getRoot() : inflater.inflate(layoutId, parent, false);
        }
    }
}
