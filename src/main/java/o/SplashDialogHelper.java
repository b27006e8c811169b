package o;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.WindowManager;

import com.app.dream11.R;

import java.lang.ref.WeakReference;

/**
 * The SplashDialogHelper shows a Dialog based splash screen over an Activity
 * and hides it again.
 * It keeps a weak reference to the last Activity so that a later hide call
 * without an Activity can still dismiss the splash.
 */

public class SplashDialogHelper {

    /**
     * Only one splash is tracked at a time. A new showSplash replaces the stored dialog.
     */
    private static Dialog splashDialog;
    private static WeakReference<Activity> activityRef;

    /**
     * Shows the splash screen over the full Activity
     *
     * @param activity The activity in which to command a splash
     * @param theme    A style resource defining the theme of the splash screen
     * @param fullScreen    If false then splash view will not be display in full screen.
     */
    public static void showSplash(final Activity activity, final int theme, final boolean fullScreen) {
        if (activity == null) {
            return;
        }

        final Activity previous = activityRef == null ? null : activityRef.get();
        // The reference is weak so the helper does not keep the Activity alive. A later
        // hideSplash(null) can still reach it while it exists.
        activityRef = new WeakReference<>(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built on the UI thread, and only when the Activity is not already
                // finishing.
                if (!activity.isFinishing()) {
                    // An earlier splash still showing is hidden first, against the Activity it was
                    // shown over (already on the UI thread, so hideSplash runs at once).
                    if (previous != null) {
                        hideSplash(previous);
                    }
                    splashDialog = new Dialog(activity, theme);
                    splashDialog.setContentView(R.layout.launch_screen);
                    // Back presses and outside taps cannot dismiss the splash. Only hideSplash
                    // does.
                    splashDialog.setCancelable(false);
                    if (fullScreen) {
                        applyCutoutMode(splashDialog);
                    }
                    if (!splashDialog.isShowing()) {
                        splashDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Shows the splash screen over the full Activity
     *
     * @param activity The activity in which to command a splash
     * @param fullScreen    If false then splash view will not be display in full screen.
     */
    public static void showSplash(final Activity activity, final boolean fullScreen) {
        // The fullScreen flag picks both the style and whether cutout mode is applied.
        showSplash(activity, fullScreen ? R.style.SplashScreen_Fullscreen : R.style.SplashScreen_SplashTheme, fullScreen);
    }

    /**
     * Shows activity splash theme.
     *
     * @param activity The activity in which to command a splash
     */
    public static void showSplash(final Activity activity) {
        showSplash(activity, false);
    }

    /**
     * Hides the splash screen. Falls back to the last Activity passed to showSplash
     * when no Activity is given.
     */
    public static void hideSplash(final Activity inActivity) {
        Activity activity = inActivity;
        if (inActivity == null) {
            if (activityRef == null) {
                return;
            }
            activity = activityRef.get();
        }

        // Returns when no Activity was given and the weak reference has been collected or was
        // never set.
        if(activity == null) {
            return;
        }
        final Activity current = activity;
        current.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (splashDialog != null && splashDialog.isShowing()) {
                    boolean isDestroyed = false;

                    // Activity.isDestroyed exists only from API 17. Below that, only isFinishing
                    // is checked.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        isDestroyed = current.isDestroyed();
                    }

                    // Dismissing against a finishing or destroyed Activity is skipped. The
                    // reference is still cleared so a later hide does nothing.
                    if (!current.isFinishing() && !isDestroyed) {
                        splashDialog.dismiss();
                    }

                    splashDialog = null;
                }
            }
        });
    }

    private static void applyCutoutMode(Dialog dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && dialog != null && dialog.getWindow() != null) {
            // On API 28 and above, the splash window may draw past the screen limits and into
            // short-edge display cutouts.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }
}
