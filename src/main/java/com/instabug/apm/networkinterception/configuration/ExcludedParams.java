package com.instabug.apm.networkinterception.configuration;

import java.util.Set;

import o.dispatchConfigurationChanged;

public abstract class ExcludedParams {

    /**
     * getExcludedKeys returns this same static instance on every call.
     */
    private static final Set excludedKeys = dispatchConfigurationChanged.Instrument(
            new String[]{"application_token", "uuid"}
    );

    public static final Set getExcludedKeys() {
        return excludedKeys;
    }

}
