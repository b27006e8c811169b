package com.app.dream11.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager that loops: with auto scroll on it moves to the next page every interval, and from the
 * last page back to the first. The callback is told the page each selection lands on.
 */
public class LoopingViewPager extends ViewPager {

    public interface Callback {
        void selectTab(int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoScrollTask = this::scrollToNext;
    private boolean autoScroll;
    private long autoScrollTimeInterval = 3000;
    private Callback callback;

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (callback != null) {
                    callback.selectTab(position);
                }
                scheduleNext();
            }
        });
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        scheduleNext();
    }

    public void setAutoScrollTimeInterval(long interval) {
        this.autoScrollTimeInterval = interval;
        scheduleNext();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The number of banners the adapter holds. */
    public int getRealCount() {
        PagerAdapter adapter = getAdapter();
        return adapter != null ? adapter.getCount() : 0;
    }

    /** Shows the adapter's current pages from the first one and restarts the auto scroll. */
    public void refresh() {
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setCurrentItem(0, false);
        if (callback != null && getRealCount() > 0) {
            callback.selectTab(0);
        }
        scheduleNext();
    }

    private void scheduleNext() {
        handler.removeCallbacks(autoScrollTask);
        if (autoScroll && getRealCount() > 1) {
            handler.postDelayed(autoScrollTask, autoScrollTimeInterval);
        }
    }

    private void scrollToNext() {
        int count = getRealCount();
        if (count > 1) {
            int next = (getCurrentItem() + 1) % count;
            setCurrentItem(next, next != 0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }
}
