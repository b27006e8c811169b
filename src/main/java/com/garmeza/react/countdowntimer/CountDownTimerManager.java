/*
 * Registers a React Native view manager named "CountDownTimerText" that creates
 * CountDownTimerTextView instances and maps JavaScript props onto their setters. Several prop
 * methods convert the raw value before passing it on: an epoch string becomes a long, a colour
 * string becomes an int, and a font name becomes a cached typeface. Prefix and suffix also toggle
 * their show flags. The manager also exports a bubbling "onTimerEnd" event so JavaScript can
 * attach an onTimerEnd handler.
 */
package com.garmeza.react.countdowntimer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import com.garmeza.react.countdowntimer.view.CountDownTimerTextView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.text.ReactTextViewManager;

import java.util.Map;

import com.facebook.react.common.MapBuilder;
import shared.R;
import shared.SafeParse;
import o.TypefaceCache;

public final class CountDownTimerManager extends ReactTextViewManager {

    private final ReactApplicationContext context;
    /**
     * JavaScript requests the component by this name, which getName returns, so changing it breaks
     * the lookup on the JavaScript side.
     */
    private final String REACT_CLASS = "CountDownTimerText";

    public CountDownTimerManager(ReactApplicationContext reactContext) {
        super();
        this.context = reactContext;
    }

    public final ReactApplicationContext getContext() {
        return context;
    }

    public final String getREACT_CLASS() {
        return REACT_CLASS;
    }

    @Override
    public String getName() {
        return this.REACT_CLASS;
    }

    @Override
    public CountDownTimerTextView createViewInstance(ThemedReactContext reactContext) {
        return new CountDownTimerTextView(reactContext);
    }

    @ReactProp(name = "shouldSetTimeOnEachTicker")
    public final void setShouldSetTimeOnEachTicker(CountDownTimerTextView countDownTimerTextView,
                                                   boolean shouldSetTimerOnEachTicker) {
        countDownTimerTextView.setShouldSetTimeOnEachTicker(shouldSetTimerOnEachTicker);
    }

    @ReactProp(name = "matchStartTime")
    public final void setMatchStartTime(CountDownTimerTextView countDownTimerTextView,
                                        String startTime) {
        // The start time arrives as a string and is parsed to a long, with 0L supplied as the
        // default. The result is stored as the view's end epoch, so the countdown runs toward
        // match start.
        long startTimeInLong = SafeParse.toLong(startTime, 0L);
        countDownTimerTextView.setEndTimeEpoch(startTimeInLong);
    }

    @ReactProp(name = "textSize")
    public final void setTextSize(CountDownTimerTextView countDownTimerTextView, int size) {
        countDownTimerTextView.setTextSize(size);
    }

    @ReactProp(name = "textColor")
    public final void setTextColor(CountDownTimerTextView countDownTimerTextView, String color) {
        // Color.parseColor throws on unknown or null strings, and the catch keeps the previous
        // colour so a bad prop does not crash. For example, "#FF0000" and "red" both parse, while
        // "reddish" is ignored.
        try {
            countDownTimerTextView.setTextColor(Color.parseColor(color));
        } catch (Exception ignore) {
        }
    }

    @ReactProp(name = "typeface")
    public final void setTypeFace(CountDownTimerTextView countDownTimerTextView, String typeFace) {
        Context context = countDownTimerTextView.getContext();
        Typeface typeface = getTypeFace(context, typeFace);
        // Only "BOLD" selects both the bold font resource and the BOLD style; any other value
        // gives regular and NORMAL, including a null typeface.
        int fontType = getFontType(typeFace);
        countDownTimerTextView.setTypeface(typeface, fontType);
    }

    @ReactProp(name = "gravity")
    public final void setGravity(CountDownTimerTextView countDownTimerTextView, String gravity) {
        // Unknown values leave the current gravity untouched.
        if (gravity == null) {
            return;
        }
        switch (gravity.hashCode()) {
            // Case labels are the String.hashCode values of "END", "START" and "CENTER"; the
            // equals check rules out other strings with the same hash. A null gravity is ignored.
            case 68795:
                if (gravity.equals("END")) {
                    countDownTimerTextView.setGravity(Gravity.END);
                }
                break;
            case 79219778:
                if (gravity.equals("START")) {
                    countDownTimerTextView.setGravity(Gravity.START);
                }
                break;
            case 1984282709:
                if (gravity.equals("CENTER")) {
                    countDownTimerTextView.setGravity(Gravity.CENTER);
                }
                break;
        }
    }

    @ReactProp(name = "suffix")
    public final void setAppendText(CountDownTimerTextView countDownTimerTextView, String suffixText) {
        // An empty suffix turns display off and clears the stored text, so no stale suffix
        // remains. A null suffix is treated as empty.
        if (suffixText != null && suffixText.length() > 0) {
            countDownTimerTextView.setShouldShowSuffix(true);
            countDownTimerTextView.setSuffixText(suffixText);
        } else {
            countDownTimerTextView.setShouldShowSuffix(false);
            countDownTimerTextView.setSuffixText("");
        }
    }

    @ReactProp(name = "prefix")
    public final void setPrependText(CountDownTimerTextView countDownTimerTextView, String prefixText) {
        // The same rule as for the suffix applies: a null or empty prefix hides it and stores "",
        // so no old prefix remains.
        if (prefixText != null && prefixText.length() > 0) {
            countDownTimerTextView.setShouldShowPrefix(true);
            countDownTimerTextView.setPrefixText(prefixText);
        } else {
            countDownTimerTextView.setShouldShowPrefix(false);
            countDownTimerTextView.setPrefixText("");
        }
    }

    @ReactProp(name = "shouldShowSeconds")
    public final void setShowSecondsFlag(CountDownTimerTextView countDownTimerTextView, boolean flag) {
        // Either branch passes the prop value itself, true or false, to the view.
        if (flag) {
            countDownTimerTextView.setShouldShowSeconds(flag);
        } else {
            countDownTimerTextView.setShouldShowSeconds(false);
        }
    }

    @ReactProp(name = "showSecondsWithFormat")
    public final void setShowSecondsFlagWithFormat(CountDownTimerTextView countDownTimerTextView, boolean flag) {
        // As with shouldShowSeconds, the view receives exactly the prop value.
        if (flag) {
            countDownTimerTextView.setShowSecondsWithFormat(flag);
        } else {
            countDownTimerTextView.setShowSecondsWithFormat(false);
        }
    }

    /**
     * Putting the literal first lets a null style return NORMAL without a NullPointerException.
     */
    private final int getFontType(String fontStyle) {
        return "BOLD".equals(fontStyle) ? Typeface.BOLD : Typeface.NORMAL;
    }

    private final Typeface getTypeFace(Context context, String fontFamily) {
        // Font names come from string resources and are resolved through TypefaceCache. The match
        // is case-sensitive, so "bold" gives the regular font.
        Resources resources = context.getResources();
        if ("BOLD".equals(fontFamily)) {
            return TypefaceCache.getTypeface(context, resources.getString(R.string.D11Font_Bold));
        }
        return TypefaceCache.getTypeface(context, resources.getString(R.string.D11Font_Regular));
    }

    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // Only the bubbling phase is registered, with no captured name. This maps the native event
        // "onTimerEnd" to the JavaScript prop of the same name.
        return MapBuilder.<String, Object>builder().put(
                "onTimerEnd",
                MapBuilder.of(
                        "phasedRegistrationNames",
                        MapBuilder.of("bubbled", "onTimerEnd")))
                .build();
    }
}
