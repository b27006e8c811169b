/*
 * Builds a new ExecutorHandleImpl from an Integer and an Executor, throwing ClassCastException if
 * either argument has another type.
 */
package o;

import java.util.concurrent.Executor;
import java.util.function.BiFunction;

public final class NewExecutorFunction implements BiFunction {
    @Override
    public final Object apply(Object value, Object executor) {
        return (ExecutorHandle) new ExecutorHandleImpl(((Integer) value).intValue(), (Executor) executor);
    }
}
