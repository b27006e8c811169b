/*
 * Narrows the entry data set contract to plain chart entries, adding x maximum, y minimum, entry
 * count and a value transformer.
 */
package app;

import com.github.mikephil.charting.data.Entry;

public interface ChartDataSet extends EntryDataSet<Entry>
{
	float getXMax();
	
	float getYMin();
	
	int getEntryCount();
	
	ValueTransformer getTransformer();
}
