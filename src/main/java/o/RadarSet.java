/*
 * Declares the styling and selection values that a radar chart data set exposes.
 */
package o;

import com.github.mikephil.charting.data.RadarEntry;

public interface RadarSet extends DataSet<RadarEntry> {

    int getColor();

    float getLineWidth();

    int getHighlightColor();

    boolean isSelected();

    float getAngle();

    int getFillColor();

    float getFillAlpha();
}
