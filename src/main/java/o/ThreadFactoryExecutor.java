package o;

import java.util.concurrent.ThreadFactory;

/**
 * The base class CustomExecutor names; it keeps what its subclasses hand to its constructor.
 */
public abstract class ThreadFactoryExecutor {
    protected final ThreadFactory threadFactory;

    protected ThreadFactoryExecutor(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }
}
