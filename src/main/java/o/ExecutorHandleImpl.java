package o;

import java.util.concurrent.Executor;

/**
 * The handle NewExecutorFunction makes: the number it is given and the executor.
 */
public final class ExecutorHandleImpl implements ExecutorHandle {
    private final int value;
    private final Executor executor;

    public ExecutorHandleImpl(int value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }
}
