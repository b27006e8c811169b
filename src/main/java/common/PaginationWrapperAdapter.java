package common;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/**
 * Shows a paged list's adapter with an optional footer after it. While enabled, binding a row
 * within the threshold of the end asks the listener for the next page, once per page: nothing is
 * asked again until that page's load has ended (rearmIfUnchanged), and the request is armed again
 * when the list grows, or shrinks below the length it was made at, or when its page ends without
 * the list growing (the page failed).
 */
public class PaginationWrapperAdapter extends BaseAdapter {

    public interface Listener {
        void onRequestNextPage();
    }

    private final BaseAdapter adapter;
    private final BaseAdapter footer;
    private Listener listener;
    private boolean enabled;
    private int threshold = 5;
    private int requestedAtCount = -1;
    private boolean requesting;
    private boolean loading;

    public PaginationWrapperAdapter(BaseAdapter adapter) {
        this(adapter, null);
    }

    public PaginationWrapperAdapter(BaseAdapter adapter, BaseAdapter footer) {
        this.adapter = adapter;
        this.footer = footer;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rearmIfShrunk();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                rearmIfShrunk();
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /** A list cut below the length it asked at (a refresh) asks again when it reaches that length. */
    private void rearmIfShrunk() {
        if (adapter.getCount() < requestedAtCount) {
            requestedAtCount = -1;
        }
    }

    /**
     * The next page's load has ended (outside the request itself, which may end an earlier load):
     * the list's end may ask again, and with the list as long as when it was asked the page failed,
     * so it asks for that page again.
     */
    public void rearmIfUnchanged() {
        if (!requesting) {
            loading = false;
            if (adapter.getCount() == requestedAtCount) {
                requestedAtCount = -1;
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setEnabled(boolean enabled) {
        boolean footerShown = isFooterShown();
        this.enabled = enabled;
        if (footerShown != isFooterShown()) {
            notifyDataSetChanged();
        }
    }

    private boolean isFooterShown() {
        return enabled && footer != null;
    }

    @Override
    public int getCount() {
        return adapter.getCount() + (isFooterShown() ? footer.getCount() : 0);
    }

    @Override
    public int getItemLayoutType(int position) {
        int count = adapter.getCount();
        return position < count ? adapter.getItemLayoutType(position) : footer.getItemLayoutType(position - count);
    }

    @Override
    public void onBindVH(ViewHolder holder, int position) {
        int count = adapter.getCount();
        if (position < count) {
            adapter.onBindVH(holder, position);
            requestIfAtEnd(position);
        } else {
            footer.onBindVH(holder, position - count);
        }
    }

    /** A row kept bound in the view's cache comes back without a bind: its return asks as a bind does. */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        requestIfAtEnd(holder.getBindingAdapterPosition());
    }

    private void requestIfAtEnd(int position) {
        int count = adapter.getCount();
        if (enabled && listener != null && position >= 0 && position < count && position >= count - threshold && requestedAtCount != count && !loading) {
            requestedAtCount = count;
            loading = true;
            requesting = true;
            try {
                listener.onRequestNextPage();
            } finally {
                requesting = false;
            }
        }
    }
}
