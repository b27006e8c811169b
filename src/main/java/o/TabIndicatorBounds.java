package o;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Computes tab indicator rectangles and applies them to the horizontal bounds of the indicator
 * drawable.
 */
public class TabIndicatorBounds {

    /**
     * Returns the indicator bounds centred on the tab, at least as wide as the given default width in dp.
     */
    static RectF getIndicatorRect(TabLayout.TabView tabView, int defaultIndicatorWidth) {
        int indicatorWidth = tabView.getContentWidth();
        int indicatorHeight = tabView.getContentHeight();
        int indicatorLeft;
        int indicatorRight;

        // Widen the indicator to at least the default width, converted from dp.
        int desiredIndicatorWidth =
                (int) DimensionUtils.dpToPx(tabView.getContext(), defaultIndicatorWidth);

        if (indicatorWidth < desiredIndicatorWidth) {
            indicatorWidth = desiredIndicatorWidth;
        }
        // Integer division truncates. For example, a tab spanning 100..301 has its centre at 200,
        // and a width of 49 gives 176..224, which is 48 wide.
        int indicatorCenterX = (tabView.getLeft() + tabView.getRight()) / 2;
        int indicatorCenterY = (tabView.getTop() + tabView.getBottom()) / 2;
        indicatorLeft = indicatorCenterX - indicatorWidth / 2;
        indicatorRight = indicatorCenterX + indicatorWidth / 2;
        return new RectF(
                indicatorLeft,
                indicatorCenterY - indicatorHeight / 2,
                indicatorRight,
                indicatorCenterY + indicatorHeight / 2);
    }

    static RectF getTabRect(TabLayout tabLayout, View tab) {
        // A null tab yields an empty rectangle at the origin.
        if (tab == null) {
            return new RectF();
        }
        // A full-width indicator, or any view that is not a TabView, takes the tab's own bounds.
        if (tabLayout.isTabIndicatorFullWidth() || !(tab instanceof TabLayout.TabView)) {
            return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
        } else {
            return getIndicatorRect(
                    (TabLayout.TabView) tab,
                    24);
        }
    }

    /**
     * Sets the indicator bounds to match the given tab item.
     */
    public void setIndicatorBounds(TabLayout tabLayout, View tab, Drawable tabIndicator) {
        RectF bounds = getTabRect(tabLayout, tab);
        // Only left and right change. Top and bottom are kept from the drawable.
        tabIndicator.setBounds(
                (int) bounds.left, tabIndicator.getBounds().top, (int) bounds.right, tabIndicator.getBounds().bottom);
    }

    /**
     * Sets the indicator bounds between the two tab items, using the provided fraction for linear
     * interpolation between them.
     */
    public void setIndicatorBoundsInterpolated(
            TabLayout tabLayout,
            View startTab,
            View endTab,
            float fraction,
            Drawable tabIndicator) {
        RectF startRectF = getTabRect(tabLayout, startTab);
        RectF endRectF = getTabRect(tabLayout, endTab);

        // The rectangle edges are truncated to int before interpolation. Vertical bounds are kept.
        tabIndicator.setBounds(
                LerpUtils.lerp((int) startRectF.left, (int) endRectF.left, fraction),
                tabIndicator.getBounds().top,
                LerpUtils.lerp((int) startRectF.right, (int) endRectF.right, fraction),
                tabIndicator.getBounds().bottom);
    }
}
