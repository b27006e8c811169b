package o;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public final class FastOutSlowInInterpolator<T> extends FastOutLinearInInterpolator<T, T> {
    // Each set bit in the mask selects the default value for the matching parameter
    public FastOutSlowInInterpolator(ListFragment flowable, ExecutionContext coroutineContext, int capacity, BufferOverflow bufferOverflow, int mask) {
        // With mask 6, for example, the context becomes EmptyCoroutineContext and capacity -3,
        // while bufferOverflow is kept as passed.
        this(flowable, (mask & 2) != 0 ? (ExecutionContext) EmptyCoroutineContext.INSTANCE : coroutineContext, (mask & 4) != 0 ? -3 : capacity, (mask & 8) != 0 ? BufferOverflow.SUSPEND : bufferOverflow);
    }

    public FastOutSlowInInterpolator(ListFragment<? extends T> listFragment, ExecutionContext context, int capacity, BufferOverflow bufferOverflow) {
        super(listFragment, context, capacity, bufferOverflow);
    }

    @Override
    protected SpecialEffectsController$Operation$LifecycleImpact<T> create(ExecutionContext context, int capacity, BufferOverflow bufferOverflow) {
        // Copies keep the same flow and change only context, capacity and overflow.
        return new FastOutSlowInInterpolator(flow, context, capacity, bufferOverflow);
    }

    @Override
    protected Object collectTo(FragmentViewModelLazyKt$viewModels$2<? super T> collector, SuspendCallback<? super UnitResult> continuation) {
        Object collect = flow.collect(collector, continuation);
        // The suspended marker is passed back unchanged so the caller suspends; any other result
        // counts as completed.
        if (collect == CoroutineMarkers.suspended()) {
            return collect;
        }
        return UnitResult.VALUE;
    }
}
