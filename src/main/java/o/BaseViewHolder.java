package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Constructor for ViewHolder.
     *
     * @param itemView of the view holder
     */
    public BaseViewHolder(final View itemView) {
        super(itemView);
    }

    /**
     * Bind the interface(item) to ViewHolder.
     *
     * @param baseItem in the RV
     */
    public abstract void bind(Object baseItem);

    /**
     * Returns whether this holder handles the given load callback; none is handled by default.
     *
     * @param onLoad load callback
     */
    public boolean canLoad(final LoadCallback<LoadResult> onLoad) {
        return false;
    }

    /**
     * Called when the holder is recycled so subclasses can release what bind set up.
     */
    public abstract void recycle();
}
