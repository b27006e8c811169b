/*
 * Holds a Handler and a HandlerThread that are each built from their factory on first access and
 * then reused; ScreenshotCapturer passes getHandler() to PixelCopy.request, so copy callbacks are
 * delivered through that handler.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PixelCopyThreads {
    public static final PixelCopyThreads INSTANCE = new PixelCopyThreads();
    /**
     * LazyKt.lazy is synchronized by default, so concurrent first calls still create only one
     * instance.
     */
    private static final Lazy handlerLazy = LazyKt.lazy(HandlerFactory.INSTANCE);
    private static final Lazy handlerThreadLazy = LazyKt.lazy(HandlerThreadFactory.INSTANCE);

    private PixelCopyThreads() {
    }

    public static final Handler getHandler() {
        return (Handler) handlerLazy.getValue();
    }

    // Gives other classes access to the private lazily created handler thread
    public static final HandlerThread getHandlerThread(PixelCopyThreads threads) {
        return threads.obtainHandlerThread();
    }

    private final HandlerThread obtainHandlerThread() {
        return (HandlerThread) handlerThreadLazy.getValue();
    }
}
