package app;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class DiscardingCollector implements FlowCollector<Object> {

    public static final DiscardingCollector INSTANCE = new DiscardingCollector();

    private DiscardingCollector() {
    }

    /**
     * Ignores every value and completes at once with Unit.INSTANCE, through one shared
     * instance.
     */
    @Override
    public Object emit(Object value, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }
}
