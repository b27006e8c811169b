package app;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import com.app.dream11.dream11.DreamApplication;

import events.BatchConfig;
import events.Event;
import events.EventsMediator;
import events.GlobalPropsConfig;
import events.GlobalPropsManager;
import events.HttpEventsRepository;
import o.BaseUrls;

/**
 * The perf events SDK: events tracked through it go to the in-house events pipeline at its
 * endpoint (by default the app's backend), batched by size and by time. The pipeline is built on
 * the first event, with the batching set by then.
 */
public final class PerfEventSdk {
    public static final PerfEventSdk INSTANCE = new PerfEventSdk();
    public static final Companion Companion = new Companion();

    private volatile boolean loggingEnabled;

    private PerfEventSdk() {
    }

    public void setLoggingEnabled(boolean enabled) {
        this.loggingEnabled = enabled;
    }

    public static final class Companion {
        private Application application;
        private SdkErrorListener errorListener;
        private String endpoint;
        private int batchSize = 10;
        private long batchDurationSeconds = 3L;
        private EventsMediator mediator;

        private Companion() {
        }

        public synchronized void initWithEndpoint(Application application, SdkErrorListener errorListener, String endpoint) {
            this.application = application;
            this.errorListener = errorListener;
            this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
            this.mediator = null;
        }

        public void initDefault(Application application, SdkErrorListener errorListener) {
            initWithEndpoint(application, errorListener, BaseUrls.getBaseUrl());
        }

        public synchronized void setBatchSize(int batchSize) {
            this.batchSize = batchSize;
        }

        public synchronized void setBatchDuration(long seconds) {
            this.batchDurationSeconds = seconds;
        }

        /** Queues the event; a batched one waits for its batch, another goes out on its own. */
        public void track(String eventName, Map<String, ? extends Object> properties, boolean batched) {
            EventsMediator target;
            SdkErrorListener listener;
            synchronized (this) {
                if (endpoint == null) {
                    return;
                }
                if (mediator == null) {
                    GlobalPropsConfig config = new GlobalPropsConfig(false, false, false,
                            new BatchConfig(batchSize, batchDurationSeconds * 1000L), new BatchConfig(0, 30_000L));
                    mediator = new EventsMediator(new HttpEventsRepository(endpoint, application, new okhttp3.OkHttpClient()),
                            new GlobalPropsManager(), () -> config);
                    // Its count of started screens begins at the one JS's module is made on; made here by
                    // an event before any screen is started, it begins at none.
                    if (application instanceof DreamApplication && !((DreamApplication) application).hasStartedActivities()) {
                        mediator.setBatchCounter(0);
                    }
                }
                target = mediator;
                listener = errorListener;
            }
            try {
                if (INSTANCE.loggingEnabled) {
                    android.util.Log.d("PerfEventSdk", eventName + " " + properties);
                }
                target.sendEvent(new Event(eventName, new HashMap<String, Object>(properties), "", !batched));
            } catch (RuntimeException e) {
                listener.onError(e);
            }
        }
    }
}
