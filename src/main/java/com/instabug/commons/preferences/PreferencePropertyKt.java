/*
 * Turns a key/value Pair into a CommonPreferenceProperty, passing the first element as the
 * preference key and the second as the property's value.
 */
package com.instabug.commons.preferences;

import kotlin.Pair;

import o.ExpressionChecks;

public abstract class PreferencePropertyKt {

    public static final <T> CommonPreferenceProperty<T> createPreferenceProperty(Pair<String, ? extends T> keyValue) {
        ExpressionChecks.InstrumentAction(keyValue, "keyValue");
        return new CommonPreferenceProperty<>(keyValue.getFirst(), keyValue.getSecond());
    }
}
