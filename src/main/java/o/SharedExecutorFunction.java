/*
 * Passes the unboxed Integer and the Executor to the factory held in ExecutorHandles.SHARED and
 * returns its result as the BiFunction's value.
 */
package o;

import java.util.concurrent.Executor;
import java.util.function.BiFunction;

public final class SharedExecutorFunction implements BiFunction {
    @Override
    public final Object apply(Object value, Object executor) {
        return (ExecutorHandle) (Object) ExecutorHandles.SHARED.create(((Integer) value).intValue(),
                (Executor) executor);
    }
}
