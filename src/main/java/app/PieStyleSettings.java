/*
 * Pie chart data set contract adding value positions, value line lengths, width, offset and color,
 * slice spacing, selection shift, and flags for highlighting and for drawing entry labels and
 * values.
 */
package app;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public interface PieStyleSettings extends ChartEntrySet<PieEntry>
{
	PieDataSet.ValuePosition getXValuePosition();
	
	PieDataSet.ValuePosition getYValuePosition();
	
	float getValueLinePart1Length();
	
	float getValueLinePart2Length();
	
	float getValueLineWidth();
	
	int getValueTextColor();
	
	boolean isHighlightEnabled();
	
	float getSliceSpace();
	
	float getSelectionShift();
	
	boolean isDrawEntryLabels();
	
	boolean isDrawValuesEnabled();
	
	float getValueLineOffset();
}
