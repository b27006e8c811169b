/*
 * Holds the shared session replay singletons. Each private static field wraps one initializer
 * object through Fragment$9.$values, and each getter calls getValue() on its field and casts the
 * result to the type it returns. Static and instance getters read the same static fields, so going
 * through INSTANCE or the static methods reaches the same holders. SessionReplayComponent pulls
 * its stores, syncer, network manager and configurations from here, and createComponent builds a
 * new component on each call.
 */
package com.instabug.library.sessionreplay.di;

import com.instabug.library.logscollection.LogsCollector;
import com.instabug.library.logscollection.LogsSource;
import com.instabug.library.networkv2.INetworkManager;
import com.instabug.library.sessionreplay.SessionReplayCaptureProvider;
import com.instabug.library.sessionreplay.SessionReplayFileStore;
import com.instabug.library.sessionreplay.SessionReplayMetadataStore;
import com.instabug.library.sessionreplay.SessionReplayState;
import com.instabug.library.sessionreplay.SessionReplaySyncer;
import com.instabug.library.sessionreplay.SessionReplayWriter;
import com.instabug.library.sessionreplay.configurations.ReproRuntimeConfigurations;
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations;
import com.instabug.library.tracking.TrackingListener;
import com.instabug.library.tracking.TrackingLogsCollector;

import o.Fragment$8;
import o.Fragment$9;

public final class SessionReplayProvider {
    /**
     * Sole instance; the constructor is private and does nothing, so all state lives in the static
     * holder fields.
     */
    public static final SessionReplayProvider INSTANCE = new SessionReplayProvider();
    private static final Fragment$8 sessionReplayWriter = Fragment$9.$values(WriterInitializer.INSTANCE);
    private static final Fragment$8 captureProvider = Fragment$9.$values(CaptureProviderInitializer.INSTANCE);
    private static final Fragment$8 fileStore = Fragment$9.$values(FileStoreInitializer.INSTANCE);
    private static final Fragment$8 syncer = Fragment$9.$values(SyncerInitializer.INSTANCE);
    private static final Fragment$8 metadataStore = Fragment$9.$values(MetadataStoreInitializer.INSTANCE);
    private static final Fragment$8 configurationsHolder = Fragment$9.$values(ConfigurationsInitializer.INSTANCE);
    private static final Fragment$8 networkManager = Fragment$9.$values(NetworkManagerInitializer.INSTANCE);
    private static final Fragment$8 trackingLogsCollector = Fragment$9.$values(TrackingCollectorInitializer.INSTANCE);
    private static final Fragment$8 logsReader = Fragment$9.$values(LogsReaderInitializer.INSTANCE);
    private static final Fragment$8 logsWriter = Fragment$9.$values(LogsWriterInitializer.INSTANCE);
    private static final Fragment$8 sessionReplayState = Fragment$9.$values(SessionReplayStateInitializer.INSTANCE);

    private SessionReplayProvider() {}

    /**
     * Each call returns a new component, and each new component builds its own store and network
     * job over the shared holders.
     */
    public static final SessionReplayComponent createComponent(SessionReplayProvider provider) {
        return provider.newComponent();
    }

    /**
     * Returns the tracking logs collector typed as a LogsSource; getTrackingListener reads the
     * same holder and returns it typed as a TrackingListener.
     */
    public static final LogsSource getLogsSource() {
        return INSTANCE.getTrackingLogsCollector();
    }

    public static final LogsCollector getLogsWriter() {
        return (LogsCollector) logsWriter.getValue();
    }

    /**
     * Reads the same holder as getConfigurationsHolder, typed as SessionReplayConfigurations;
     * SrLogTypes uses it to map a log type string to a code.
     */
    public static final SessionReplayConfigurations getConfigurations() {
        return INSTANCE.getConfigurationsHolder();
    }

    /**
     * Reads a different holder from getLogsWriter, even though both return a LogsCollector.
     */
    public static final LogsCollector getLogsReader() {
        return (LogsCollector) logsReader.getValue();
    }

    public static final SessionReplayWriter getSessionReplayWriter() {
        return (SessionReplayWriter) sessionReplayWriter.getValue();
    }

    public static final SessionReplayState getSessionReplayState() {
        return (SessionReplayState) sessionReplayState.getValue();
    }

    private final SessionReplayComponent newComponent() {
        return new SessionReplayComponent();
    }

    public static final TrackingListener getTrackingListener() {
        return INSTANCE.getTrackingLogsCollector();
    }

    public final INetworkManager getNetworkManager() {
        return (INetworkManager) networkManager.getValue();
    }

    public final SessionReplayFileStore getFileStore() {
        return (SessionReplayFileStore) fileStore.getValue();
    }

    /**
     * This capture provider comes from the provider's own holder, whereas
     * SessionReplayComponent.getCaptureProvider returns the core service locator's proxy.
     */
    public final SessionReplayCaptureProvider getCaptureProvider() {
        return (SessionReplayCaptureProvider) captureProvider.getValue();
    }

    public final ReproRuntimeConfigurations getConfigurationsHolder() {
        return (ReproRuntimeConfigurations) configurationsHolder.getValue();
    }

    public final SessionReplaySyncer getSyncer() {
        return (SessionReplaySyncer) syncer.getValue();
    }

    public final SessionReplayMetadataStore getMetadataStore() {
        return (SessionReplayMetadataStore) metadataStore.getValue();
    }

    /**
     * Private, so callers reach the collector only through getLogsSource and getTrackingListener.
     */
    private final TrackingLogsCollector getTrackingLogsCollector() {
        return (TrackingLogsCollector) trackingLogsCollector.getValue();
    }
}
