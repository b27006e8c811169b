/*
 * Singleton ModuleFactory that builds the tracing pieces: a TraceProcessor as StopLogic, wired
 * from shared services in ServiceProvider.INSTANCE plus the tracking state, and an
 * HttpRemoteClient as RemoteClient, built from the configured base URL plus session and HTTP
 * services. The overridden create methods narrow the generic settings to Tracing and delegate to
 * the public static builders, and initialize registers the module under "tracing".
 */
package o;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import okhttp3.Call;

public final class EventsFactory extends ModuleFactory {

    public static final EventsFactory INSTANCE = new EventsFactory();

    private EventsFactory() {
    }

    /**
     * The cast requires a ModuleConfig.Settings.Tracing; any other Settings subtype throws
     * ClassCastException before anything is built.
     */
    @Override
    public StopLogic createStopLogic(Context context, ModuleConfig.Settings configuration) {
        return buildStopLogic(context, (ModuleConfig.Settings.Tracing) configuration);
    }

    @Override
    public RemoteClient createRemoteClient(ModuleConfig.Settings configuration) {
        return buildRemoteClient((ModuleConfig.Settings.Tracing) configuration);
    }

    /**
     * Collects each dependency from ServiceProvider.INSTANCE, the tracking state from
     * TrackingStateProvider and the tracking config from the settings, and passes them in the
     * order the TraceProcessor constructor takes; each call builds a new processor.
     */
    public static StopLogic<TraceRecord> buildStopLogic(Context context, ModuleConfig.Settings.Tracing configuration) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(configuration, "configuration");
        ServiceProvider services = ServiceProvider.INSTANCE;
        SetBias connectivityService = services.getBias();
        ExecutorService backgroundExecutor = services.getExecutorService();
        StorageService storageService = services.getTransition();
        LinearCurveFit jsonService = services.getCurveFit();
        ValueCallbackBase sdkStateService = (ValueCallbackBase) services.getValueCallback();
        FlushManager flushManager = services.getKeyFramePosition();
        String sessionId = services.getSessionId();
        TrackingState trackingState = TrackingStateProvider.getTrackingState();
        TrackingConfig trackingConfig = configuration.getTrackingConfig();
        SdkLogger sdkLog = services.getTrigger();

        return (StopLogic) new TraceProcessor(
                connectivityService,
                context,
                backgroundExecutor,
                storageService,
                jsonService,
                sdkStateService,
                flushManager,
                sessionId,
                trackingState,
                trackingConfig,
                sdkLog
        );
    }

    /**
     * Only the base URL comes from the settings; API key, base path, session token, call factory
     * and tracking data source all come from the shared ServiceProvider.
     */
    public static RemoteClient buildRemoteClient(ModuleConfig.Settings.Tracing configuration) {
        Preconditions.checkNotNullParameter(configuration, "configuration");
        String baseUrl = configuration.getBaseUrl();
        ServiceProvider services = ServiceProvider.INSTANCE;
        String apiKey = services.getApiKey();
        String basePath = services.getBasePath();
        String sessionId = services.getSessionToken();
        Call.Factory httpCallFactory = (Call.Factory) services.getCallFactory();
        TrackingDataSource trackingDataSource = services.getDisableAutoTransition();

        return (RemoteClient) new HttpRemoteClient(
                baseUrl,
                apiKey,
                basePath,
                sessionId,
                httpCallFactory,
                trackingDataSource
        );
    }

    /**
     * Registers this module under the key "tracing" together with the current tracking state.
     */
    @Override
    public void initialize(Context context) {
        Preconditions.checkNotNullParameter(context, "context");
        register(context, "tracing", TrackingStateProvider.getTrackingState());
    }
}
