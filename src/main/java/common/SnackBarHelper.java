/*
 * Picks a background colour resource by case, with isSuccess choosing between two and the warning
 * overload using a third. It then shows a top snackbar through one private method.
 */
package common;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.dream11.topsnackbar.TSnackbar;
import com.app.dream11Pro.R;

/** Top snackbars, a title over the message, as ErrorHandler shows them: success or error by type, or a warning. */
public final class SnackBarHelper {
    private SnackBarHelper() {
    }

    public static void show(Context context, View rootView, String title, String message, boolean isSuccess) {
        show(context, rootView, title, message, isSuccess ? R.color.color_1d9e4c : R.color.color_common_ef4343);
    }

    public static void show(Context context, View rootView, String title, String message) {
        show(context, rootView, title, message, R.color.color_fbbf18);
    }

    private static void show(Context context, View rootView, String title, String message, int colorRes) {
        // A missing context or root view shows nothing and reports nothing, so a call made after
        // the screen is gone is silently dropped.
        if (context == null || rootView == null) {
            return;
        }
        TSnackbar.make(rootView, title, message, 0).setBackgroundColor(ContextCompat.getColor(context, colorRes))
                .placeAtTop().values(0).values();
    }
}
