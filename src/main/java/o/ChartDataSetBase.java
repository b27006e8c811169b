/*
 * Abstract chart data holder restricted to data sets whose entries extend the charting library's
 * Entry.
 */
package o;

import com.github.mikephil.charting.data.Entry;

public abstract class ChartDataSetBase<T extends ResourcesCompat$FontCallback$2<? extends Entry>> extends ChartDataHolder<T> {
}
