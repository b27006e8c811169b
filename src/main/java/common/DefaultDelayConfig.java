/*
 * Picks, once when the class loads, the Delay used for timed waits. It is the shared default
 * executor unless the system property opts in to the main dispatcher, which is then used only if
 * it loaded and implements Delay.
 */
package common;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.internal.MainDispatchersKt;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class DefaultDelayConfig {
    private static final Delay dispatcher;
    private static final boolean useDelay;

    public static final Delay getDispatcher() {
        return dispatcher;
    }

    /* The main dispatcher handles delays only when opted in, present and able to delay. */
    private static final Delay createDispatcher() {
        if (!useDelay) {
            return (Delay) DefaultExecutor.INSTANCE;
        }
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        CoroutineDispatcher handle = mainDispatcher;
        return (Delay) (MainDispatchersKt.isMissing(mainDispatcher) || !(handle instanceof Delay)
                ? DefaultExecutor.INSTANCE : handle);
    }

    static {
        String key = "kotlinx.coroutines.main.delay";
        boolean defaultValue = false;
        // This must run before createDispatcher below, which reads the flag. In the other order
        // the method would see the field's default false and always return the default executor.
        useDelay = SystemPropsKt.systemProp(key, defaultValue);

        dispatcher = createDispatcher();
    }
}
