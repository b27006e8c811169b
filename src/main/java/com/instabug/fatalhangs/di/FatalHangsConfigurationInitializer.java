package com.instabug.fatalhangs.di;

import com.instabug.fatalhangs.configuration.c;

import kotlin.jvm.functions.Function0;

/** Makes the fatal-hang settings (the SDK's preference-backed configuration) on first use. */
final class FatalHangsConfigurationInitializer implements Function0<c> {
    static final FatalHangsConfigurationInitializer INSTANCE = new FatalHangsConfigurationInitializer();

    @Override
    public c invoke() {
        return new c();
    }
}
