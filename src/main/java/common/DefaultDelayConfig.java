package common;

public final class DefaultDelayConfig {
    private static final DelayHandler dispatcher;
    private static final boolean useDelay;

    public static final DelayHandler getDispatcher() {
        return dispatcher;
    }

    /* The main dispatcher handles delays only when opted in, present and able to delay. */
    private static final DelayHandler createDispatcher() {
        if (!useDelay) {
            return (DelayHandler) DefaultExecutor.INSTANCE;
        }
        MainDispatcher mainDispatcher = MainDispatcherLoader.getMainDispatcher();
        ExecutorHandle handle = mainDispatcher;
        // Falls back to DefaultExecutor when the main dispatcher is missing or cannot handle
        // delays.
        return (DelayHandler) (MissingDispatchers.isMissing(mainDispatcher) || !(handle instanceof DelayHandler)
                ? DefaultExecutor.INSTANCE : handle);
    }

    static {
        String key = "kotlinx.coroutines.main.delay";
        boolean defaultValue = false;
        // The property is read once at class load and defaults to false. Later changes are
        // ignored.
        useDelay = SystemProps.getBoolean(key, defaultValue);

        // This must follow the assignment of useDelay, because createDispatcher reads it.
        dispatcher = createDispatcher();
    }
}
