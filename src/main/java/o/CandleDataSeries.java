/*
 * Declares the drawing settings a series of CandleEntry values supplies: rising, falling and
 * neutral colours, shadow colour and width, bar spacing and paint styles.
 */
package o;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

public interface CandleDataSeries
extends LineScatterSeries<CandleEntry> {
    int getShadowColor();

    boolean isShadowColorSameAsCandle();

    int getIncreasingColor();

    int getDecreasingColor();

    float getBarSpace();

    float getShadowWidth();

    int getNeutralColor();

    Paint.Style getIncreasingPaintStyle();

    boolean showsCandleBar();

    Paint.Style getDecreasingPaintStyle();
}
