/*
 * Read-side contract for one chart data series of entries of type T. It covers x and y bounds,
 * lookup of entries by index or x value, styling (colors, gradients, legend form, typeface, value
 * text), axis side, visibility and a value formatter set and read through setListener and
 * getListener.
 */
package o;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {
   List<T> getEntriesForXValue(float xValue);

   float getXMax();

   List<Integer> getColors();

   T getEntryForIndex(int index);

   int getEntryCount();

   DashPathEffect getFormLineDashEffect();

   float getYMin();

   int getColor();

   ChartGradientColor getGradient(int index);

   /**
    * DataSet.Rounding chooses which neighbouring entry is taken when no entry lies exactly at
    * xValue; closestToY picks among entries sharing that x.
    */
   T getEntryForXValue(float xValue, float closestToY, DataSet.Rounding rounding);

   void setListener(ValueFormatter listener);

   int getEntryIndex(T entry);

   /**
    * Recomputes the y bounds over only the entries whose x lies between fromX and toX.
    */
   void calculateMinMaxY(float fromX, float toX);

   Legend.LegendForm getForm();

   MPPointF getOffset();

   boolean isDrawIcons();

   boolean needsFormatter();

   float getFormLineWidth();

   ChartGradientColor getGradient();

   float getValueTextSize();

   float getYMax();

   float getFormSize();

   YAxis.AxisDependency getAxisDependency();

   List<ChartGradientColor> getGradients();

   T getEntryForXValue(float xValue, float closestToY);

   int getValueTextColor(int index);

   float getXMin();

   String getLabel();

   boolean isVisible();

   boolean isHighlightEnabled();

   int getColor(int index);

   Typeface getTypeface();

   boolean isDrawValues();

   ValueFormatter getListener();
}
