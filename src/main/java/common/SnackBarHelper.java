package common;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.dream11Pro.R;
import com.google.android.material.snackbar.Snackbar;

/** Snackbars with a dismissing action: success or error by type, or a warning. */
public final class SnackBarHelper {
    private SnackBarHelper() {
    }

    public static void show(Context context, View rootView, String text, String actionText, boolean isSuccess) {
        show(context, rootView, text, actionText, isSuccess ? R.color.color_1d9e4c : R.color.color_common_ef4343);
    }

    public static void show(Context context, View rootView, String text, String actionText) {
        show(context, rootView, text, actionText, R.color.color_fbbf18);
    }

    private static void show(Context context, View rootView, String text, String actionText, int colorRes) {
        if (context == null || rootView == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(rootView, text, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, colorRes));
        if (actionText != null) {
            snackbar.setAction(actionText, v -> snackbar.dismiss());
        }
        snackbar.show();
    }
}
