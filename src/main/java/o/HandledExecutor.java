package o;

import java.util.concurrent.Executor;

/**
 * An executor that carries its own handle; ExecutorHandles.handleFor returns that handle when it
 * is set.
 */
public abstract class HandledExecutor implements Executor {
    public ExecutorHandle handle;
}
