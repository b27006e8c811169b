/*
 * Lets a layout binding attach one scroll reporter to the list. setScrollListener removes the
 * reporter it added before, then wraps the given ScrollListener in an OnScrollListener kept in
 * scrollReporter. Each scroll passes the deltas, the vertical offset and the laid-out and total
 * item counts. When the list comes to rest under a LinearLayoutManager, it also passes the first
 * visible position.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that reports its scrolling to a ScrollListener set from a layout binding.
 */
public class DreamRecyclerView extends RecyclerView {

    /**
     * Holds only the reporter this class added, so the next call can remove it without touching
     * scroll listeners added elsewhere.
     */
    private OnScrollListener scrollReporter;

    public DreamRecyclerView(Context context) {
        super(context);
    }

    public DreamRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any listener set before; null stops the reports.
     */
    public static void setScrollListener(DreamRecyclerView view, ScrollListener listener) {
        if (view == null) {
            return;
        }
        // Removing the old reporter first means a rebind never leaves two reporters firing for one
        // scroll.
        if (view.scrollReporter != null) {
            view.removeOnScrollListener(view.scrollReporter);
            view.scrollReporter = null;
        }
        if (listener == null) {
            return;
        }
        view.scrollReporter = new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LayoutManager layoutManager = recyclerView.getLayoutManager();
                // With no layout manager both counts are 0, and the listener still hears the
                // scroll. visible counts the children laid out, which can include ones only partly
                // on screen.
                int visible = layoutManager == null ? 0 : layoutManager.getChildCount();
                int total = layoutManager == null ? 0 : layoutManager.getItemCount();
                listener.onRecyclerScrolled(dx, dy, recyclerView.computeVerticalScrollOffset(), visible, total);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only the idle state is reported, and only for a LinearLayoutManager, because
                // findFirstVisibleItemPosition is defined there. A GridLayoutManager also passes,
                // since it extends LinearLayoutManager.
                if (newState != SCROLL_STATE_IDLE || !(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                listener.onRecyclerScrollStateChanged(layoutManager.getChildCount(),
                        ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition(), layoutManager.getItemCount());
            }
        };
        view.addOnScrollListener(view.scrollReporter);
    }

    public interface ScrollListener {
        /**
         * computeVerticalOffset is how far the content has scrolled from its top, in pixels.
         */
        void onRecyclerScrolled(int dx, int dy, int computeVerticalOffset, int visibleItemCount, int totalItemCount);

        /** Called when the list comes to rest, with the position of the first item shown. */
        default void onRecyclerScrollStateChanged(int visibleItemCount, int pastVisiblesItems, int totalItemCount) {
        }
    }
}
