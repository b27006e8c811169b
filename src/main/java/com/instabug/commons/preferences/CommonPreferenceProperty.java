/*
 * Ties a PreferencesProperty to the commons shared preferences, fetched lazily:
 * CommonPrefsProvider runs only when getPref is first called, and later calls reuse the same
 * instance.
 */
package com.instabug.commons.preferences;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

import kotlin.Lazy;
import kotlin.LazyKt;
import o.ExpressionChecks;

/**
 * Preference property backed by the commons shared preferences, which are resolved lazily.
 */
public final class CommonPreferenceProperty<T> extends PreferencesProperty<T> {

    private final Lazy prefsHolder;

    public CommonPreferenceProperty(String key, T value) {
        super(key, value);
        ExpressionChecks.InstrumentAction((Object) key, "key");
        // The Lazy caches its result, so each property keeps one SharedPreferences instance for
        // its lifetime.
        this.prefsHolder = LazyKt.lazy(CommonPrefsProvider.INSTANCE);
    }

    @Override
    public SharedPreferences getPref() {
        return (SharedPreferences) prefsHolder.getValue();
    }
}
