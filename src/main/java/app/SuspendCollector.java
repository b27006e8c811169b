/*
 * Flow collector that passes each emitted value and its continuation to a stored two-argument
 * function, so a plain suspend lambda can serve as a FlowCollector.
 */
package app;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendCollector<T> implements FlowCollector<T> {
    private final Function2<T, Continuation<? super Unit>, Object> delegate;

    public SuspendCollector(Function2<? super T, ? super Continuation<? super Unit>, ?> action) {
        // The raw cast drops the wildcard bounds, so invoke can be called directly with a T and
        // the continuation.
        this.delegate = (Function2) action;
    }

    @Override
    public Object emit(T t, Continuation<? super Unit> continuation) {
        Object result = this.delegate.invoke(t, continuation);
        // The suspension marker passes through so the caller suspends; any other result becomes
        // Unit.INSTANCE.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
