/*
 * Assembles the session replay dependencies behind SessionReplayDependencies, fixing every value
 * once when the constructor runs. Most values come straight from SessionReplayProvider.INSTANCE,
 * so they are read from the same holders other callers use. The store and the network job are new
 * objects built here from those same provider values. The constructor is package-private, so
 * instances are made through SessionReplayProvider.createComponent.
 */
package com.instabug.library.sessionreplay.di;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.sessionreplay.DefaultPlayerSession;
import com.instabug.library.sessionreplay.SessionReplayDependencies;
import com.instabug.library.sessionreplay.SessionReplayFileStore;
import com.instabug.library.sessionreplay.SessionReplayMetadataStore;
import com.instabug.library.sessionreplay.SessionReplayNetworkJob;
import com.instabug.library.sessionreplay.SessionReplayStoreImpl;
import com.instabug.library.sessionreplay.SessionReplaySyncer;
import com.instabug.library.sessionreplay.configurations.ReproRuntimeConfigurations;
import com.instabug.library.util.threading.OrderedExecutorService;
import com.instabug.library.visualusersteps.ReproCapturingProxy;

public final class SessionReplayComponent implements SessionReplayDependencies {
    private final SessionReplayStoreImpl srStore;
    private final DefaultPlayerSession srBuilder;
    private final SessionReplayNetworkJob networkJob;
    private final SessionReplayFileStore fileStore;
    private final SessionReplaySyncer syncer;
    private final OrderedExecutorService executor;
    private final SessionReplayMetadataStore metadataStore;
    private final ReproRuntimeConfigurations configurations;

    SessionReplayComponent() {
        SessionReplayProvider provider = SessionReplayProvider.INSTANCE;
        // Built for each component from the provider's configurations holder and metadata store,
        // so two components get separate stores over the same shared inputs.
        srStore = new SessionReplayStoreImpl(provider.getConfigurationsHolder(), provider.getMetadataStore());
        srBuilder = new DefaultPlayerSession(null, null, 3, null);
        // Wired to the same metadata store, file store and configurations objects that this
        // component's getters return.
        networkJob = new SessionReplayNetworkJob(
                provider.getNetworkManager(),
                provider.getMetadataStore(),
                provider.getFileStore(),
                provider.getConfigurationsHolder(),
                null,
                16,
                null
        );
        fileStore = provider.getFileStore();
        syncer = provider.getSyncer();
        // Taken from the core service locator rather than from the provider.
        executor = CoreServiceLocator.INSTANCE.getOrderedExecutor();
        metadataStore = provider.getMetadataStore();
        configurations = provider.getConfigurationsHolder();
    }

    @Override
    public ReproRuntimeConfigurations getConfigurations() {
        return configurations;
    }

    @Override
    public DefaultPlayerSession getSrBuilder() {
        return srBuilder;
    }

    @Override
    public ReproCapturingProxy getCaptureProvider() {
        // Unlike the other getters, this asks the core service locator on every call instead of
        // returning a value captured in the constructor.
        return CoreServiceLocator.getReproCompositeProxy();
    }

    @Override
    public OrderedExecutorService getExecutor() {
        return executor;
    }

    @Override
    public SessionReplayFileStore getFileStore() {
        return fileStore;
    }

    @Override
    public SessionReplayMetadataStore getMetadataStore() {
        return metadataStore;
    }

    @Override
    public SessionReplayNetworkJob getNetworkJob() {
        return networkJob;
    }

    @Override
    public SessionReplaySyncer getSyncer() {
        return syncer;
    }

    @Override
    public SessionReplayStoreImpl getSrStore() {
        return srStore;
    }
}
