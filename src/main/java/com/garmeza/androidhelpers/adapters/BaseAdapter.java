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

    /** How the row at a position sticks to the top of the list; rows don't stick unless an adapter says so. */
    public StickyLevel getStickyLevel(int position) {
        return StickyLevel.NONE;
    }

    public boolean shouldShowSticky(int position) {
        return false;
    }

    /** The columns the row at a position takes in a grid of spanCount columns. */
    public int getMSubSpanSize(int position, int spanCount) {
        return 1;
    }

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

    public enum StickyLevel {
        NONE,
        LEVEL_1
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
