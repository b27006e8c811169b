package o;

import java.util.concurrent.Executor;

/**
 * The handle ExecutorHandles.handleFor makes for an executor that holds none: the executor it
 * wraps.
 */
public final class DefaultExecutorHandle implements ExecutorHandle {
    private final Executor executor;

    public DefaultExecutorHandle(Executor executor) {
        this.executor = executor;
    }
}
