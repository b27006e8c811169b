/*
 * Thin subclass passing its ThreadFactory straight to ThreadFactoryExecutor, adding no behaviour.
 */
package o;

import java.util.concurrent.ThreadFactory;

final class CustomExecutor extends ThreadFactoryExecutor {
    CustomExecutor(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
