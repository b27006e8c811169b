/*
 * Makes a Handler on the looper of the thread PixelCopyThreads supplies, so work posted through it
 * runs on that thread.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.os.Handler;

import kotlin.jvm.functions.Function0;

/**
 * Makes the handler of the PixelCopy thread.
 */
final class HandlerFactory implements Function0<Handler> {
    static final HandlerFactory INSTANCE = new HandlerFactory();

    private HandlerFactory() {
    }

    @Override
    public Handler invoke() {
        // Android's getLooper returns null for a thread that was never started.
        return new Handler(PixelCopyThreads.getHandlerThread(PixelCopyThreads.INSTANCE).getLooper());
    }
}
