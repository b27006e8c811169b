/*
 * Passes an upstream Flow through kotlinx's ChannelFlowOperator unchanged, so the base class can
 * apply a different coroutine context, buffer capacity and overflow policy when operators fuse.
 * create() rebuilds the operator around the same flow with new settings, and flowCollect()
 * collects the upstream directly into the given collector.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

public final class FastOutSlowInInterpolator<T> extends ChannelFlowOperator<T, T> {
    // Each set bit in the mask selects the default value for the matching parameter
    public FastOutSlowInInterpolator(Flow flowable, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow, int mask) {
        // Example: mask 6 replaces the context with EmptyCoroutineContext and capacity with -3
        // while keeping bufferOverflow; mask 0 keeps all three arguments.
        this(flowable, (mask & 2) != 0 ? (CoroutineContext) EmptyCoroutineContext.INSTANCE : coroutineContext, (mask & 4) != 0 ? -3 : capacity, (mask & 8) != 0 ? BufferOverflow.SUSPEND : bufferOverflow);
    }

    public FastOutSlowInInterpolator(Flow<? extends T> listFragment, CoroutineContext context, int capacity, BufferOverflow bufferOverflow) {
        super(listFragment, context, capacity, bufferOverflow);
    }

    @Override
    protected ChannelFlow<T> create(CoroutineContext context, int capacity, BufferOverflow bufferOverflow) {
        return new FastOutSlowInInterpolator(flow, context, capacity, bufferOverflow);
    }

    @Override
    protected Object flowCollect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        Object collect = flow.collect(collector, continuation);
        // Propagates the suspension marker so the caller resumes later; a finished collection is
        // reported as Unit.
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
