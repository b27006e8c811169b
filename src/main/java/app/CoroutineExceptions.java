/*
 * Sends a coroutine failure to the CoroutineExceptionHandler found in the context, or to the
 * global uncaught-exception path when the context has none. If the handler itself throws, its
 * error and the original failure are combined into one throwable and sent down the uncaught path,
 * so neither is lost.
 */
package app;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

public final class CoroutineExceptions {
    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable exception) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) coroutineContext.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(coroutineContext, exception);
                return;
            }
        } catch (Throwable handlerError) {
            // The handler failed, so the combined error is reported in place of the original.
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(coroutineContext, mergeExceptions(exception, handlerError));
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(coroutineContext, exception);
    }

    public static final Throwable mergeExceptions(Throwable original, Throwable handlerError) {
        // When the handler rethrew the same throwable, it is passed on unwrapped to avoid a
        // self-referencing wrapper.
        if (original == handlerError) {
            return original;
        }
        // The handler's error becomes the cause and the original failure is attached as a
        // suppressed exception.
        RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
        ExceptionsKt.addSuppressed(runtimeException, original);
        return runtimeException;
    }
}
