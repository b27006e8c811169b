/*
 * Each invoke creates and starts a new HandlerThread named "IBG-PixelCopy"; nothing here reuses an
 * earlier one.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;

/**
 * Makes the started thread PixelCopy delivers its results on.
 */
final class HandlerThreadFactory implements Function0<HandlerThread> {
    static final HandlerThreadFactory INSTANCE = new HandlerThreadFactory();

    private HandlerThreadFactory() {
    }

    @Override
    public HandlerThread invoke() {
        HandlerThread thread = new HandlerThread("IBG-PixelCopy");
        // Starting it before returning lets a Handler be built on its looper straight away.
        thread.start();
        return thread;
    }
}
