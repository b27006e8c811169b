package shared;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {
    /**
     * Once cleared it stays cleared for the process; volatile makes the change visible to other
     * threads.
     */
    private static volatile boolean appCompatAvailable = true;

    /**
     * No theme is passed, so the ResourcesCompat fallback uses the context's own theme.
     */
    public static Drawable getDrawable(Context unwrapContext, Context context, int resId) {
        return getDrawableInternal(unwrapContext, context, resId, null);
    }

    /**
     * Both context roles get the same context, so an IllegalStateException from AppCompat is
     * rethrown.
     */
    public static Drawable getDrawable(Context context, int resId, Resources.Theme theme) {
        return getDrawableInternal(context, context, resId, theme);
    }

    /**
     * Loads the drawable through AppCompat and falls back to {@link ContextCompat} or
     * {@link ResourcesCompat} when AppCompat is missing or fails.
     *
     * @param unwrapContext {@link Context} whose package name is compared with the one of {@code context}.
     * @param context {@link Context} the drawable is loaded from.
     * @param resId resource identifier.
     * @return the loaded {@link Drawable}.
     */
    private static Drawable getDrawableInternal(Context unwrapContext, Context context, int resId, Resources.Theme theme) {
        try {
            if (appCompatAvailable) {
                return getAppCompatDrawable(context, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // Skip AppCompat on later calls.
            appCompatAvailable = false;
        } catch (IllegalStateException e) {
            // Rethrow when both contexts belong to the same package, otherwise
            // fall back to ContextCompat.
            if (unwrapContext.getPackageName().equals(context.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(context, resId);
        } catch (Resources.NotFoundException e) {}
        // Reached after NoClassDefFoundError, after a missing resource, or when AppCompat was
        // already ruled out.
        return getResourcesCompatDrawable(context, resId, (theme == null) ? context.getTheme() : theme);
    }

    private static Drawable getAppCompatDrawable(Context context, int resId, Resources.Theme theme) {
        // The wrapper makes AppCompat resolve theme attributes against the given theme, not the
        // context's.
        return AppCompatResources.getDrawable((theme != null) ? new ContextThemeWrapper(context, theme) : context, resId);
    }

    private static Drawable getResourcesCompatDrawable(Context context, int resId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }
}
