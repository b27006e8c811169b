/*
 * Dagger-style factory that assembles a FontLoader from an Executor, EventStore, WorkScheduler and
 * SynchronizationGuard. get delegates to provideWorker, which resolves the four providers in that
 * order and passes the results to newInstance. create and the constructor only store the
 * providers, so nothing is resolved until get is called.
 */
package o;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a new FontLoader on every get(), taking each dependency from its provider at that
 * moment.
 */
public final class StartupWorkerFactory
implements Factory<FontLoader> {
    private final Provider<Executor> executorProvider;
    /**
     * implProvider supplies the EventStore, retrievedProvider the WorkScheduler and bundleProvider
     * the SynchronizationGuard; this mapping must stay in line with the constructor's parameter
     * order.
     */
    private final Provider<EventStore> implProvider;
    private final Provider<WorkScheduler> retrievedProvider;
    private final Provider<SynchronizationGuard> bundleProvider;

    public StartupWorkerFactory(Provider<Executor> executorSource, Provider<EventStore> storeSource, Provider<WorkScheduler> schedulerSource, Provider<SynchronizationGuard> guardSource) {
        this.executorProvider = executorSource;
        this.implProvider = storeSource;
        this.retrievedProvider = schedulerSource;
        this.bundleProvider = guardSource;
    }

    public FontLoader provideWorker() {
        // The argument order fixes the order in which the providers are resolved.
        return StartupWorkerFactory.newInstance(this.executorProvider.get(), this.implProvider.get(), this.retrievedProvider.get(), this.bundleProvider.get());
    }

    public static StartupWorkerFactory create(Provider<Executor> executorSource, Provider<EventStore> storeSource, Provider<WorkScheduler> schedulerSource, Provider<SynchronizationGuard> guardSource) {
        return new StartupWorkerFactory(executorSource, storeSource, schedulerSource, guardSource);
    }

    /**
     * Builds a FontLoader from values already resolved, passing them to its constructor in the
     * same order.
     */
    public static FontLoader newInstance(Executor executor, EventStore store, WorkScheduler scheduler, SynchronizationGuard guard) {
        return new FontLoader(executor, store, scheduler, guard);
    }

    @Override
    public FontLoader get() {
        return this.provideWorker();
    }
}
