package o;

import kotlinx.coroutines.flow.internal.AbortFlowException;
import kotlinx.coroutines.flow.FlowCollector;

public final class Space {
    // Rethrows the abort exception unless it was raised for the given owner.
    public static final void checkOwner(AbortFlowException abortFlowException, FlowCollector<?> owner) {
        // Identity comparison, so only the exact owner instance swallows the abort.
        if (abortFlowException.owner != owner) {
            throw abortFlowException;
        }
    }
}
