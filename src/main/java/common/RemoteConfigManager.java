/*
 * Wraps Firebase Remote Config and an app-init request. The constructor subscribes to the
 * application's session observable. For each emission it runs the init API through AppInitFetcher
 * and pushes the result into a BehaviorSubject, so late observers of observeAppInit still get the
 * latest result. It then installs the defaults and starts a fetch, activating the values on
 * success and logging failures to analytics. The typed getters check dev/QA overrides first, then,
 * for booleans only, local defaults, and finally the remote values.
 */
package common;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AppInit;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class RemoteConfigManager {
    private final AnalyticsProvider analytics;
    private final FirebaseRemoteConfig remoteConfig;
    private PublishSubject<Boolean> boolSubject = PublishSubject.create();
    private BehaviorSubject<AppInit> appInitSubject = BehaviorSubject.create();
    private ConfigDefaults status = ConfigDefaults.EMPTY;

    public RemoteConfigManager(HttpClient appInitApi, AnalyticsProvider analyticsProvider) {
        ConfigOverrideStore configOverrideStore = ConfigOverrideStore.INSTANCE;
        // Each session emission triggers one init call, flattened into the AppInit stream;
        // subscribeOn moves the subscription onto the io scheduler.
        observeBool().flatMapSingle(new AppInitFetcher(appInitApi)).subscribeOn(Schedulers.io())
                .subscribe((Consumer<AppInit>) init -> {
            appInitSubject.onNext(init);
        });
        this.analytics = analyticsProvider;
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.remoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder().build());
        // Defaults are installed before the fetch, so the getters return them until a fetched set
        // is activated.
        this.remoteConfig.setDefaults(RemoteConfigDefaults.DEFAULTS);
        // Must run after remoteConfig is assigned, because the fetch callback uses it.
        fetchRemoteConfig();
    }

    // Wraps the init call of the given API.
    static Single<AppInit> loadAppInit(HttpClient appInitApi) throws Exception {
        return BackgroundTasks.wrap(appInitApi.getApi().init());
    }

    private void fetchRemoteConfig() {
        // The argument is the cache expiration in seconds: cached values younger than 120 s are
        // reused instead of fetching.
        this.remoteConfig.fetch(120L).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Fetched values become visible to the getters only after activate.
                remoteConfig.activate();
            } else {
                // Logging runs through BackgroundTasks.run rather than directly in the completion
                // listener.
                BackgroundTasks.run(() -> {
                    if (task.getException() != null) {
                        // Logs the exception message, or a fixed marker when the message is null,
                        // under one event name.
                        analytics.getTracking().getLogger().logEvent("frc_track", task.getException().getMessage() != null ? task.getException().getMessage() : "failure_no_message");
                    } else {
                        analytics.getTracking().getLogger().logEvent("frc_track", "failure_no_exception");
                    }
                    return null;
                });
            }
        });
    }

    public Observable<Boolean> observeBool() {
        return DreamApplication.getInstance().getSessionSubject();
    }

    public Observable<AppInit> observeAppInit() {
        // Being a BehaviorSubject, this replays the most recent AppInit to each new subscriber.
        return this.appInitSubject;
    }

    public void emitBool(boolean z) {
        this.boolSubject.onNext(z);
    }

    /** The remote settings (see getRemoteSettings). */
    public ConfigSnapshot getSettings() {
        return getRemoteSettings();
    }

    public ConfigSnapshot getRemoteSettings() {
        // Builds a new ConfigReader over the current remote config on each call.
        return ConfigReader.of(this.remoteConfig);
    }

    public String getString(String str) {
        // Overrides are consulted only in dev or QA builds; other builds read remote values
        // directly.
        if (BuildFlags.devBuild || BuildFlags.qaBuild) {
            String override = ConfigOverrideStore.stringOverride(str);
            if (override != null) {
                return override;
            }
        }
        return ConfigReader.of(this.remoteConfig).getString(str);
    }

    public boolean getBoolean(String str) {
        if (BuildFlags.devBuild || BuildFlags.qaBuild) {
            Boolean override = ConfigOverrideStore.booleanOverride(str);
            if (override != null) {
                return override;
            }
        }
        // For booleans, a local ConfigDefaults entry wins over the remote value; the other getters
        // have no such step.
        Boolean localValue = ConfigDefaults.findBoolean(str);
        return localValue != null ? localValue : ConfigReader.of(this.remoteConfig).getBoolean(str);
    }

    public double getDouble(String str) {
        if (BuildFlags.devBuild || BuildFlags.qaBuild) {
            Number override = ConfigOverrideStore.doubleOverride(str);
            if (override != null) {
                return override.doubleValue();
            }
        }
        return ConfigReader.of(this.remoteConfig).getDouble(str);
    }

    public long getLong(String str) {
        if (BuildFlags.devBuild || BuildFlags.qaBuild) {
            Number override = ConfigOverrideStore.longOverride(str);
            if (override != null) {
                return override.longValue();
            }
        }
        return ConfigReader.of(this.remoteConfig).getLong(str);
    }

    public <T> T get(String str, Class<T> cls) {
        if (BuildFlags.devBuild || BuildFlags.qaBuild) {
            Object override = ConfigOverrideStore.valueOverride(str, cls);
            if (override != null) {
                // The override is cast unchecked to T, so it is assumed to already be of type cls.
                return (T) override;
            }
        }
        return ConfigReader.of(this.remoteConfig).getValue(str, cls);
    }
}
