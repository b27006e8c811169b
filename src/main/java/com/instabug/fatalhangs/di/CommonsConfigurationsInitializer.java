package com.instabug.fatalhangs.di;

import com.instabug.fatalhangs.configuration.a;

import kotlin.jvm.functions.Function0;

/** Makes the fatal-hang feature's common settings (the SDK's configuration) on first use. */
final class CommonsConfigurationsInitializer implements Function0<a> {
    static final CommonsConfigurationsInitializer INSTANCE = new CommonsConfigurationsInitializer();

    @Override
    public a invoke() {
        return new a();
    }
}
