/*
 * Merges a header adapter and a content adapter into one list. The header rows come first, and the
 * content rows follow only while the section is expanded. Clicking the header flips expanded and
 * notifies the inserted or removed content range. It then updates the header's state and finally
 * calls the toggle listeners, so listeners see the new value. Two observers, one registered on
 * each child adapter, translate child change events into this adapter's positions. setHeader and
 * setContentAdapter must both be called before the adapter is used, because count, view type and
 * bind all dereference both.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alneren.core.ui.androidhelpers.adapters.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollapsibleAdapter extends BaseAdapter {
    private SectionHeader header;
    private BaseAdapter contentAdapter;
    /**
     * Starts collapsed, so at first getCount reports only the header rows.
     */
    private boolean expanded = false;

    /**
     * Listeners are called in the order they were added.
     */
    private List<ToggleListener> toggleListeners = new ArrayList<>();

    /**
     * Both observers are built during field initialisation, before any setter runs, so they exist
     * when setHeader or setContentAdapter registers them.
     */
    private RecyclerView.AdapterDataObserver headerObserver = createHeaderObserver();
    private RecyclerView.AdapterDataObserver adapterObserver = createAdapterObserver();

    public void setHeader(SectionHeader header) {
        this.header = header;
        // From here on, header change events are re-announced by this adapter through
        // headerObserver.
        header.registerAdapterDataObserver(headerObserver);
    }

    public void setContentAdapter(BaseAdapter adapter) {
        this.contentAdapter = adapter;
        // Content change events are re-announced, offset by the header count, through
        // adapterObserver.
        adapter.registerAdapterDataObserver(adapterObserver);
    }

    @Override
    public int getViewType(int position) {
        // The header takes position 0 whenever it has an item; content positions shift by one.
        if (position == 0 && header.getItemCount() > 0) {
            return header.getItemViewType(0);
        } else {
            if (header.getItemCount() > 0) {
                // Example: with a one-item header, position 3 reads content position 2.
                return contentAdapter.getItemViewType(position - 1);
            } else {
                return contentAdapter.getItemViewType(position);
            }
        }
    }

    @Override
    public void bind(BaseAdapter.ItemHolder viewHolder, int position) {
        if (position == 0 && header.getItemCount() > 0) {
            // The click listener is set again on each bind of the header row, which routes header
            // clicks to onHeaderClicked.
            header.setClickListener(new SectionHeader.ClickListener() {
                @Override
                public void onClick() {
                    onHeaderClicked();
                }
            });
            // The current expanded value is passed so the header can show the matching state and
            // capture it for its click handler.
            header.bindWithState(viewHolder, position, expanded);
        } else if (header.getItemCount() > 0) {
            contentAdapter.bind(viewHolder, position - 1);
        } else {
            contentAdapter.bind(viewHolder, position);
        }
    }

    /**
     * Public so that CollapsibleAdapterGroup can collapse another section as if its header had
     * been clicked. State and list notifications happen before the listeners run.
     */
    public void onHeaderClicked() {
        toggleExpanded();
        notifyToggleListeners();
    }

    private void toggleExpanded() {
        expanded = !expanded;
        refreshItems();
    }

    /**
     * The range starts at 1, directly after a single header row. Example: with 4 content items,
     * expanding inserts positions 1 to 4 and getCount goes from 1 to 5. expanded must already be
     * flipped, because getCount has to report the new size when these notifications arrive.
     */
    private void refreshItems() {
        // With empty content no range is announced, but the header is still refreshed and updated.
        if (contentAdapter.getItemCount() > 0) {
            if (expanded) {
                notifyItemRangeInserted(1, contentAdapter.getItemCount());
            } else {
                notifyItemRangeRemoved(1, contentAdapter.getItemCount());
            }
        }

        header.refresh();
        header.setExpanded(expanded);
    }

    private void notifyToggleListeners() {
        for (ToggleListener listener : toggleListeners) {
            listener.onToggled(this, expanded);
        }
    }

    @Override
    public int getCount() {
        // While collapsed, content items contribute nothing to the count.
        return header.getItemCount() + (expanded ? contentAdapter.getItemCount() : 0);
    }

    /**
     * Header rows sit at the start of this adapter, so header positions are forwarded unchanged.
     */
    private RecyclerView.AdapterDataObserver createHeaderObserver() {
        return new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                notifyItemRangeChanged(0, header.getItemCount());
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves only reach the superclass; no notification is forwarded for them.
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            }
        };
    }

    /**
     * Content positions are offset by the header count. Example: with a one-item header, a change
     * at content position 2 for 3 items is announced as positions 3 to 5.
     */
    private RecyclerView.AdapterDataObserver createAdapterObserver() {
        return new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // The full content range is reported as changed without checking expanded.
                notifyItemRangeChanged(header.getItemCount(), contentAdapter.getItemCount());
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                notifyItemRangeChanged(header.getItemCount() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                notifyItemRangeChanged(header.getItemCount() + positionStart, itemCount,
                        payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // Inserts and removals are forwarded only while expanded, because collapsed
                // content occupies no positions in this adapter.
                if (expanded) {
                    notifyItemRangeInserted(header.getItemCount() + positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                if (expanded) {
                    notifyItemRangeRemoved(header.getItemCount() + positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            }
        };
    }

    public void addToggleListener(ToggleListener listener) {
        toggleListeners.add(listener);
    }

    public interface ToggleListener {
        /**
         * Called after each header-driven toggle, with the adapter that toggled and its new state.
         */
        void onToggled(CollapsibleAdapter collapsibleAdapter, boolean expanded);
    }

    /**
     * Header row adapter for one section. It draws the header through bindHeader and receives the
     * section state through setExpanded.
     */
    public abstract static class SectionHeader extends LayoutAdapter {
        /**
         * Set by CollapsibleAdapter.bind each time the header row is bound; until then header
         * clicks do nothing.
         */
        public ClickListener clickListener;

        public SectionHeader(int layoutId) {
            super(layoutId);
        }

        /**
         * The click handler captures the expanded value from bind time and passes its inverse to
         * setExpanded after notifying the listener.
         */
        public void bindWithState(final BaseAdapter.ItemHolder viewHolder, final int position,
                final boolean expanded) {
            bindHeader(viewHolder);
            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a click listener the click is ignored entirely, and setExpanded is
                    // not called either.
                    if (clickListener != null) {
                        clickListener.onClick();
                        // When the bind-time value matches the adapter's state, !expanded equals
                        // the value refreshItems has just passed, so setExpanded receives the same
                        // state twice.
                        setExpanded(!expanded);
                    }
                }
            });
        }

        public void setClickListener(ClickListener listener) {
            this.clickListener = listener;
        }

        public abstract void bindHeader(BaseAdapter.ItemHolder viewHolder);

        public abstract void setExpanded(boolean expanded);

        public interface ClickListener {
            void onClick();
        }
    }
}
