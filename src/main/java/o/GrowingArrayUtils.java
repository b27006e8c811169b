/*
 * Collects, for one query, a list of addColorStateListToCache entries from all data sets, each
 * tagged with the index of its data set. Instrument clears the inherited $values list, refills it
 * and returns that same list, so a later call overwrites what an earlier caller received.
 */
package o;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public class GrowingArrayUtils extends GradientColorInflaterCompat$ColorStops<ResourcesCompat$FontCallback> {
    protected parseTileMode stops;

    public GrowingArrayUtils(ResourcesCompat$FontCallback callback, getCachedFont font) {
        super(callback);
        // stops stays null when font.values() is null, which sends every data set down the
        // per-entry path below.
        this.stops = font.values() == null ? null : new parseTileMode(font);
    }

    @Override
    protected List<addColorStateListToCache> Instrument(float f, float f2, float f3) {
        $values.clear();
        List<getDensityDpi> dataSets = valueOf.IPostMessageService$Default().valueOf();
        for (int i = 0; i < dataSets.size(); i++) {
            skip dataSet = dataSets.get(i);
            GradientColorInflaterCompat$ColorStops colorStops = this.stops;
            // The stops lookup with f2 and f3 applies only to ConfigurationHelper data sets when
            // stops exists. All other data sets are searched entry by entry with f and CLOSEST
            // rounding.
            if (colorStops == null || !(dataSet instanceof ConfigurationHelper)) {
                int count = dataSet.values();
                for (int i2 = 0; i2 < count; i2++) {
                    IDataSet item = dataSets.get(i).values(i2);
                    // Entries whose onNavigationEvent() is false contribute nothing.
                    if (item.onNavigationEvent()) {
                        for (addColorStateListToCache cache : Instrument(item, i2, f, DataSet.Rounding.CLOSEST)) {
                            cache.values(i);
                            $values.add(cache);
                        }
                    }
                }
            } else {
                addColorStateListToCache cache = colorStops.InstrumentAction(f2, f3);
                if (cache != null) {
                    cache.values(i);
                    $values.add(cache);
                }
            }
        }
        return $values;
    }
}
