package o;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a new StartupWorker on every get(), taking each dependency from its provider at that
 * moment.
 */
public final class StartupWorkerFactory
implements ProvidingFactory {
    private final Provider<Executor> executorProvider;
    private final Provider<PendingEventStore> implProvider;
    private final Provider<TaskScheduler> retrievedProvider;
    private final Provider<SyncGuard> bundleProvider;

    public StartupWorkerFactory(Provider<Executor> executorSource, Provider<PendingEventStore> storeSource, Provider<TaskScheduler> schedulerSource, Provider<SyncGuard> guardSource) {
        this.executorProvider = executorSource;
        this.implProvider = storeSource;
        this.retrievedProvider = schedulerSource;
        this.bundleProvider = guardSource;
    }

    public StartupWorker provideWorker() {
        // Each call asks every provider again, so provider scoping decides whether dependencies
        // are shared.
        return StartupWorkerFactory.newInstance(this.executorProvider.get(), this.implProvider.get(), this.retrievedProvider.get(), this.bundleProvider.get());
    }

    public static StartupWorkerFactory create(Provider<Executor> executorSource, Provider<PendingEventStore> storeSource, Provider<TaskScheduler> schedulerSource, Provider<SyncGuard> guardSource) {
        return new StartupWorkerFactory(executorSource, storeSource, schedulerSource, guardSource);
    }

    /**
     * Builds a worker from ready instances without any providers.
     */
    public static StartupWorker newInstance(Executor executor, PendingEventStore store, TaskScheduler scheduler, SyncGuard guard) {
        return new StartupWorker(executor, store, scheduler, guard);
    }

    @Override
    public Object get() {
        return this.provideWorker();
    }
}
