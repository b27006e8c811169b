package com.instabug.commons.preferences;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * Gives the commons shared preferences: the SDK's own (14.3.0's {@code commons.preferences.b}).
 */
final class CommonPrefsProvider implements Function0<SharedPreferences> {
    static final CommonPrefsProvider INSTANCE = new CommonPrefsProvider();

    private CommonPrefsProvider() {
    }

    @Override
    public SharedPreferences invoke() {
        return b.a();
    }
}
