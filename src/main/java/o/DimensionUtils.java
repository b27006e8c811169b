/*
 * Converts dp to pixels with the system display density, truncating the product toward zero: 10 dp
 * at density 2.75 gives 27.
 */
package o;

import android.content.res.Resources;

public final class DimensionUtils {
    public static final int dpToPx(int dp) {
        Resources system = Resources.getSystem();
        RuntimeChecks.checkExpressionNotNull(system,"Resources.getSystem()");
        return (int) (dp * system.getDisplayMetrics().density);
    }
}
