/*
 * Tells whether a context is an Android Service, looking through one ContextThemeWrapper layer
 * first.
 */
package app;

import android.app.Service;
import android.content.Context;
import android.view.ContextThemeWrapper;

public final class ServiceContextChecker {
    public static final ServiceContextChecker INSTANCE = new ServiceContextChecker();

    private ServiceContextChecker() {
    }

    public static boolean isService(Context context) {
        Checks.checkParameterNotNull(context, "context");
        if (context instanceof ContextThemeWrapper) {
            // Only one level is unwrapped, and only for ContextThemeWrapper. A theme wrapper
            // around another wrapper that holds a service gives false.
            context = ((ContextThemeWrapper) context).getBaseContext();
        }
        return Service.class.isInstance(context);
    }
}
