package com.instabug.commons.diagnostics;

import kotlin.jvm.functions.Function1;

/**
 * An OS exit info (14.3.0's `commons.f`, as its extractor `commons.b` reads it) to its internal
 * exit reason.
 */
final class ExitInfoMapper implements Function1<Object, Integer> {
    static final ExitInfoMapper INSTANCE = new ExitInfoMapper();

    private ExitInfoMapper() {
    }

    @Override
    public Integer invoke(Object exitInfo) {
        return ((com.instabug.commons.f) exitInfo).b();
    }
}
