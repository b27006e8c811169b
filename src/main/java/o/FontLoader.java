package o;

import java.util.concurrent.Executor;

public class FontLoader {
    private final Executor executor;
    private final WorkContextStore fontEntries;
    private final SectionGuard mainHanderLoader;
    private final WorkScheduler callback;

    @Injected
    FontLoader(Executor executor, WorkContextStore fontEntries, WorkScheduler callback, SectionGuard mainHandlerLoader) {
        this.executor = executor;
        this.fontEntries = fontEntries;
        this.callback = callback;
        this.mainHanderLoader = mainHandlerLoader;
    }

    /**
     * Returns at once. Loading and scheduling run later on the executor, inside runGuarded.
     */
    public void load() {
        this.executor.execute(() -> this.mainHanderLoader.runGuarded(() -> {
            // Entries are scheduled one by one, in the order loadAll returns them, each with the
            // value 1.
            for (WorkContext workContext : this.fontEntries.loadAll()) {
                this.callback.schedule(workContext, 1);
            }
            // The guarded block must yield a value, so it returns null.
            return null;
        }));
    }
}
