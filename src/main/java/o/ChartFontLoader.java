/*
 * Turns React-style text style values into an Android Typeface for a chart, loaded through React
 * Native's font manager from the chart context's assets.
 */
package o;

import android.graphics.Typeface;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.views.text.ReactFontManager;
import com.github.mikephil.charting.charts.Chart;

public class ChartFontLoader {
   public static Typeface loadTypeface(Chart chart, ReadableMap readableMap) {
      String fontFamily = readableMap.getString("fontFamily");
      boolean bold = false;
      boolean italic;
      // Only the exact string "italic" counts; a missing key or a key of another type leaves the
      // text upright.
      if (ReadableMapUtils.hasKeyOfType(readableMap, ReadableType.String, "fontStyle")) {
         italic = "italic".equals(readableMap.getString("fontStyle"));
      } else {
         italic = false;
      }

      if (ReadableMapUtils.hasKeyOfType(readableMap, ReadableType.String, "fontWeight")) {
         // Only the exact string "bold" sets bold, so numeric weights such as "700" stay normal.
         bold = "bold".equals(readableMap.getString("fontWeight"));
      }

      // Typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic
      int style;
      // For example, fontStyle "italic" with fontWeight "bold" gives style 3.
      if (italic && bold) {
         style = 3;
      } else if (italic) {
         style = 2;
      } else if (bold) {
         style = 1;
      } else {
         style = 0;
      }

      return loadTypeface(chart, fontFamily, style);
   }

   public static Typeface loadTypeface(Chart chart, String fontFamily) {
      // The family-only form always asks for the normal style, 0.
      return loadTypeface(chart, fontFamily, 0);
   }

   private static Typeface loadTypeface(Chart chart, String fontFamily, int style) {
      return ReactFontManager.getInstance().getTypeface(fontFamily, style, chart.getContext().getAssets());
   }
}
