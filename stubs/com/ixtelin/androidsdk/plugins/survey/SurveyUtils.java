// Stand-in for the Ixtelin SDK's survey plugin (not served): colour parsing and tinting for the
// survey screens, and the flag that one survey is on screen.
package com.ixtelin.androidsdk.plugins.survey;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.widget.TextView;

public final class SurveyUtils {
    private static volatile boolean surveyShowing;

    private SurveyUtils() {
    }

    /** The colour a "#rrggbb" or "#aarrggbb" value names, else the default colour resource's. */
    public static int parseColor(String value, int defaultColorRes) {
        if (value != null && !value.isEmpty()) {
            try {
                return Color.parseColor(value);
            } catch (IllegalArgumentException ignored) {
                // falls back to the default colour
            }
        }
        return applicationContext().getResources().getColor(defaultColorRes);
    }

    public static void tintGradient(int color, GradientDrawable drawable) {
        drawable.setColor(color);
    }

    public static void tintVector(int color, VectorDrawable drawable) {
        drawable.setTint(color);
    }

    public static void setTextColor(int color, TextView view) {
        view.setTextColor(color);
    }

    public static void setSurveyShowing(boolean showing) {
        surveyShowing = showing;
    }

    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
