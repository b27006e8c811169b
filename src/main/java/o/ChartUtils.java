package o;

import android.content.res.Resources;

/**
 * Chart measuring helpers (MPAndroidChart's utilities, which are not served).
 */
public final class ChartUtils {
   private ChartUtils() {
   }

   /**
    * dp to pixels at the display's density: 8 dp is 8 px at mdpi, 24 px at xxhdpi.
    */
   public static float convertDpToPixel(float dp) {
      return dp * Resources.getSystem().getDisplayMetrics().density;
   }
}
