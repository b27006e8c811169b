package o;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class FontLoader {
    private final Executor executor;
    private final EventStore fontEntries;
    private final SynchronizationGuard mainHanderLoader;
    private final WorkScheduler callback;

    @Inject
    FontLoader(Executor executor, EventStore fontEntries, WorkScheduler callback, SynchronizationGuard mainHandlerLoader) {
        this.executor = executor;
        this.fontEntries = fontEntries;
        this.callback = callback;
        this.mainHanderLoader = mainHandlerLoader;
    }

    /**
     * Returns at once. Loading and scheduling run later on the executor, inside runCriticalSection.
     */
    public void load() {
        this.executor.execute(() -> this.mainHanderLoader.runCriticalSection(() -> {
            // Entries are scheduled one by one, in the order loadActiveContexts returns them, each with the
            // value 1.
            for (TransportContext workContext : this.fontEntries.loadActiveContexts()) {
                this.callback.schedule(workContext, 1);
            }
            // The guarded block must yield a value, so it returns null.
            return null;
        }));
    }
}
