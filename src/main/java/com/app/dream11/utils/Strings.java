package com.app.dream11.utils;

import com.app.dream11Pro.R;

import o.BaseFeature;

/** The app's fixed texts, each read from its string resource through a feature. */
public enum Strings {
    DefaultError(R.string.error_something_wrong);

    private final int resId;

    Strings(int resId) {
        this.resId = resId;
    }

    public String get(BaseFeature feature) {
        return feature.getStringById(resId);
    }
}
