// Stand-in for the Ixtelin SDK (not served): the real-time UI's styling helpers (dp, fonts from
// the app's assets, text styles, a button's background) and a button's redirection: a deep link
// goes to the app as an "apx_redirection" event of "clt_events", a screen is started by name.
package com.ixtelin.androidsdk.plugins.realtimeui.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.models.ActionConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.models.ActionSpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewStyler {
    private ViewStyler() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A font file under the app's assets ("fonts/<family>.ttf"); the default font when absent. */
    public static Typeface getTypeface(String fontFamily, Context context) {
        if (fontFamily == null || fontFamily.isEmpty()) {
            return Typeface.DEFAULT;
        }
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFamily + ".ttf");
        } catch (RuntimeException e) {
            return Typeface.create(fontFamily, Typeface.NORMAL);
        }
    }

    public static CharSequence getStyledText(String text, String style) {
        SpannableString styled = new SpannableString(text);
        Object span = null;
        if ("bold".equals(style)) {
            span = new StyleSpan(Typeface.BOLD);
        } else if ("italic".equals(style)) {
            span = new StyleSpan(Typeface.ITALIC);
        } else if ("underline".equals(style)) {
            span = new UnderlineSpan();
        }
        if (span != null) {
            styled.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styled;
    }

    public static GradientDrawable createBackground(ActionSpec action) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(action.getBackgroundColor());
        return drawable;
    }

    public static void handleRedirection(boolean isInline, String id, String name, String buttonName,
                                         Context context, ActionConfig action, JSONObject extras) {
        if (action.isDeepLink()) {
            try {
                JSONObject info = extras == null ? new JSONObject() : new JSONObject(extras.toString());
                info.put("url", action.getTarget()).put("id", id).put("name", name).put("button_name", buttonName)
                        .put("inline", isInline);
                SDKController.getInstance().publish(new BaseIxtelinEvent("clt_events", "apx_redirection",
                        new JSONObject().put("additional_info", info)));
            } catch (JSONException e) {
                Logger.e("ViewStyler", e.getMessage(), e);
            }
            return;
        }
        try {
            context.startActivity(new Intent(context, Class.forName(action.getTarget()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ClassNotFoundException e) {
            Logger.e("ViewStyler", "no screen " + action.getTarget(), e);
        }
    }
}
