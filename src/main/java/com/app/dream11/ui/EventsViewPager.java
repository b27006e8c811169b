/*
 * A ViewPager that accepts only an EventsFragmentStatePagerAdapter and reports each selected page
 * to EventsTracker. The report carries the hosting activity's current fragment class name, the
 * page's event title and the adapter's tracking data. The listener is added on attach and removed
 * on detach, so pages selected while detached are not tracked. setAdapter and setEventsAdapter
 * both set the adapter used for tracking.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.dream11.dream11.BaseActivity;

import java.util.LinkedHashMap;

import common.EventsFragmentStatePagerAdapter;
import common.EventsTracker;

public class EventsViewPager extends ViewPager {
    public EventsViewPager(Context context) {
        this(context, null);
    }

    private EventsFragmentStatePagerAdapter eventsAdapter;
    public EventsViewPager(final Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap();
        final EventsViewPager viewPager = this;
        this.pageChangeListener = (OnPageChangeListener) new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                EventsFragmentStatePagerAdapter eventsAdapter = viewPager.getEventsAdapter();
                // Positions outside the adapter's range are skipped.
                if (eventsAdapter != null && position > -1 && position < eventsAdapter.getCount()) {
                    String title = eventsAdapter.getEventTitle(position);
                    // The context must be a BaseActivity or this cast throws. With no current
                    // fragment, an empty name is sent.
                    String simpleName = ((BaseActivity)context).getCurrentFragment() != null ? ((BaseActivity)context).getCurrentFragment().getClass().getSimpleName() : "";
                    EventsTracker.Companion.trackPageSelected(simpleName, title.toString(), eventsAdapter.getTrackingData());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        };
    }

    public final EventsFragmentStatePagerAdapter getEventsAdapter() {
        return this.eventsAdapter;
    }

    public final void setEventsAdapter(EventsFragmentStatePagerAdapter adapter) {
        // Changes only the adapter used for tracking; the pager keeps showing the one given to
        // setAdapter.
        this.eventsAdapter = adapter;
    }

    private final ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void setAdapter(PagerAdapter pagerAdapter) {
        if (pagerAdapter instanceof EventsFragmentStatePagerAdapter) {
            this.eventsAdapter = (EventsFragmentStatePagerAdapter) pagerAdapter;
            super.setAdapter(pagerAdapter);
            return;
        }
        // Any other adapter, including null, throws, since null fails the instanceof check.
        throw new IllegalStateException("Adapter should be a subclass of EventsFragmentStatePagerAdapter");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        addOnPageChangeListener(this.pageChangeListener);
    }

    @Override
    public void onDetachedFromWindow() {
        removeOnPageChangeListener(this.pageChangeListener);
        super.onDetachedFromWindow();
    }
}
