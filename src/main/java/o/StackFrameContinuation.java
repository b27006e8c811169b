/*
 * Wraps a continuation so that it runs under a supplied coroutine context while each resume is
 * forwarded unchanged to the wrapped continuation. As a stack frame, it reports the wrapped
 * continuation as its caller when that continuation is itself a frame, and it provides no stack
 * trace element of its own.
 */
package o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

final class StackFrameContinuation<T> implements Continuation<T>, CoroutineStackFrame {
    private final Continuation<T> delegate;
    private final CoroutineContext context;

    public StackFrameContinuation(Continuation<? super T> continuation, CoroutineContext coroutineContext) {
        this.delegate = (Continuation<T>) continuation;
        this.context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
