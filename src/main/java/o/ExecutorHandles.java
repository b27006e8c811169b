package o;

import java.util.concurrent.Executor;

/**
 * Class to extract an {@link ExecutorHandle} from an {@link Executor}.
 */
public final class ExecutorHandles {

    /**
     * Returns an {@link ExecutorHandle} for the given Executor.
     *
     * @param executor the Executor to wrap.
     *
     * @return the handle the executor already holds, or a new handle wrapping it.
     */
    public final static ExecutorHandle handleFor(final Executor executor) {
        final ExecutorHandle handle;
        // Any executor that is not a HandledExecutor, including null, gets a fresh wrapper.
        final HandledExecutor hook = (executor instanceof HandledExecutor) ? (HandledExecutor)executor : null;

        // An existing handle is reused. When there is none, each call builds a new handle, so
        // handles from separate calls are not the same object.
        if (hook != null && (handle = hook.handle) != null) {
            return handle;
        }
        else {
            return new DefaultExecutorHandle(executor);
        }
    }

}
