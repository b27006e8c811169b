package app;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptions {
    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable exception) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) coroutineContext.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(coroutineContext, exception);
                return;
            }
        } catch (Throwable handlerError) {
            CoroutineUtils.handleUncaught(coroutineContext, mergeExceptions(exception, handlerError));
            return;
        }
        CoroutineUtils.handleUncaught(coroutineContext, exception);
    }

    public static final Throwable mergeExceptions(Throwable original, Throwable handlerError) {
        if (original == handlerError) {
            return original;
        }
        RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
        ThrowableFormatter.addSuppressed(runtimeException, original);
        return runtimeException;
    }
}
