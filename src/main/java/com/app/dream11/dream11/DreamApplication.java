/*
 * Sets up the app process. onCreate records the start time and stops early in helper processes;
 * otherwise it registers activity tracking and builds the core component, service factory and
 * service container. It then starts the event queue and marks the session started before analytics
 * and Rx error handling are set up. A lifecycle callback counts started activities, and the first
 * start and last stop send launch and exit events to the in-house tracker or mark the interface
 * ready. React Native markers log bundle load times, and shared preferences are wrapped unless a
 * flag cached from one private preferences file turns wrapping off.
 */
package com.app.dream11.dream11;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.multidex.MultiDex;

import com.app.dream11.chat.ProcessUtils;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.bumptech.glide.request.target.ViewTarget;
import com.facebook.soloader.SoLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import common.AppComponent;
import common.Database;
import common.ActivityTracker;
import common.AnalyticsSetup;
import common.ApiClients;
import common.AppConfig;
import common.AppInitializer;
import common.BuildFlags;
import common.ClockUtils;
import o.CoreComponentProvider;
import common.DefaultSettings;
import common.FeatureManager;
import common.DeviceHolder;
import common.DeviceInfo;
import common.EventBridge;
import common.EventLogger;
import common.EventName;
import common.EventParamsX;
import common.EventParamsY;
import common.EventServices;
import common.EventServices.EventSender;
import common.GlobalHooks;
import common.Infrastructure;
import common.InitSettings;
import common.Injected;
import common.LogBuffer;
import shared.UserLogger;
import common.Logger;
import common.PrefsWrapper;
import common.ReactCallback;
import common.ServerTimeSubscriber;
import common.ServiceConfig;
import common.ServiceContainer;
import common.SessionListener;
import common.SessionRepository;
import common.SessionResolver;
import common.Settings;
import common.SettingsInitializer;
import common.SettingsStore;
import common.Startup;
import common.TaskRunner;
import common.Tracker;
import common.TrackingListener;
import common.WarmupTask;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import o.CoreComponent;
import o.EventHandler;
import o.UiSchedulers;
import o.ReactLifecycleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Serves as the React Native application and also as the event logger, session listener, server
 * clock and content-description config; rootComponent supplies the React host once it has been
 * set.
 */
public class DreamApplication extends Application
        implements CoreComponentProvider, ReactApplication,
        ReactMarker.MarkerListener, ReactCallback, EventLogger, TrackingListener, SessionListener,
        UserLogger, shared.ServerClock, shared.ContentDescriptionConfig {
    /**
     * Created in onCreate before the lifecycle callbacks are registered, so it stays null in
     * helper processes where onCreate returns early; getCurrentActivity and getAppContext read
     * through it.
     */
    public ActivityTracker activityTracker;

    private EventBridge eventTarget;

    private CoreComponent coreComponent;
    /**
     * Set in onCreate right after super.onCreate and cleared in onTerminate; getInstance returns
     * null before onCreate runs.
     */
    private static DreamApplication instance;
    /**
     * Guards initPartnerSdk so the partner client is set up at most once; it stays false when
     * set-up throws, so a later call tries again.
     */
    private Boolean extraCallbackDone = false;

    private SessionResolver cachedResolver;
    private ServiceContainer serviceContainer;
    /**
     * Static, so isSessionActive can read it without an instance; only startSession sets it, and
     * nothing here resets it.
     */
    private static boolean sessionStarted = false;
    /**
     * Cleared by flushSessionTasks once the session has started.
     */
    private final List<Object> pendingSessionTasks = new ArrayList<>();
    /**
     * Raised on each activity start and lowered on each stop. A value of 1 right after a raise
     * marks the app coming to the foreground, and 0 right after a lowering marks it going to the
     * background.
     */
    int activeActivityCount;
    /**
     * A BehaviorSubject replays its latest value, so subscribers that arrive after startSession
     * still receive true.
     */
    BehaviorSubject<Boolean> sessionSubject = BehaviorSubject.create();
    /**
     * Epoch milliseconds taken at the very start of onCreate; initCore logs this value as
     * APP_LAUNCH_START.
     */
    public static Long appStartTime = 0L;
    private ReactApplication rootComponent;
    private ReactLifecycleObserver reactLifecycleObserver;
    private SettingsStore settingsStore;
    private final FeatureManager featureManager = new FeatureManager();
    private InitSettings initSettings;
    private boolean settingsInitialized = false;
    /**
     * Null until isAnimationEnabled first reads the animation setting; the result is then cached
     * for the life of the process.
     */
    private Boolean animationEnabled = null;
    /**
     * Set when an activity is created while none is started, and cleared when the last activity
     * stops. It decides whether the first start sends the launch event or marks the interface
     * ready.
     */
    private boolean messageChannelRequested;
    /**
     * Cleared by flushReactCallbacks once the JS bundle end marker has been seen.
     */
    private final List<Object> pendingReactCallbacks = new ArrayList<>();

    public static DreamApplication getInstance() {
        return DreamApplication.instance;
    }

    public static AppComponent getAppComponent() {
        return new AppComponent();
    }

    /**
     * Returns the tracked current activity when there is one and it is not finishing; otherwise it
     * returns the application context.
     */
    public static Context getAppContext() {
        if (getInstance().getCurrentActivity() != null && !getInstance().getCurrentActivity().isFinishing()) {
            return getInstance().getCurrentActivity();
        }
        return getInstance().getApplicationContext();
    }

    public static Boolean instrumentEnabled = false;
    @Injected
    Infrastructure infrastructure;
    /**
     * Null until isAsyncSharedPrefEnabled first reads the stored flag; after that the cached value
     * is used.
     */
    private Boolean asyncPrefsEnabled = null;

    @Override
    public void onCreate() {
        // Recorded first so the launch timing covers all of onCreate.
        appStartTime = System.currentTimeMillis();
        if (BuildFlags.debugMode) {
            Startup startup = Startup.instance;
        }
        super.onCreate();
        // Set before shouldSkipInit so getInstance works even in processes that skip the rest of
        // set-up.
        DreamApplication.instance = this;
        // Helper processes do their own minimal set-up and stop here, so none of the services
        // below exist in them.
        if (shouldSkipInit()) {
            return;
        }
        warmup();
        // Sets up native library loading for React Native before any React code runs.
        SoLoader.init(this, false); /* native exopackage */
        // Makes Glide's ViewTarget keep its request under this resource-id tag, so views remain
        // free to use their own setTag values.
        ViewTarget.setTagId(2131362613);
        activityTracker = new ActivityTracker();
        // Registered only after the tracker exists, because every callback that tracks an activity
        // calls activityTracker.track.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        // Runs after activityTracker is created because ServiceFactory.initialize receives it.
        initCore();

        // Time-format set-up runs on the scheduler from UiSchedulers.values() instead of inside
        // onCreate.
        Completable.fromAction(this::configureTimeFormat).subscribeOn(UiSchedulers.values()).subscribe();
        setupRxJavaPlugins();
        AnalyticsSetup.init();
        LogBuffer.log("D11_APP_CREATE");
        LogBuffer.instance.flush();
        // Refreshes the service config on TaskRunner's async path; serviceContainer was set by
        // initCore just above.
        TaskRunner.runAsync(() -> {
            serviceContainer.getComponent().refresh();
            return null;
        });
    }

    /**
     * Stores whether the device uses 24-hour time. It then starts a stream that ticks at once and
     * every two hours and delivers each tick on the main thread to a ServerTimeSubscriber. The
     * subscription is not kept, so it lasts as long as the process.
     */
    public void configureTimeFormat() throws Exception {
        ClockUtils.setUse24Hour(DateFormat.is24HourFormat(this));
        Observable.interval(0L, 2L, TimeUnit.HOURS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ServerTimeSubscriber(this));
    }

    /**
     * Needs serviceContainer, so it can only be called after initCore.
     */
    public void preloadComponents() throws Exception {
        serviceContainer.getComponent().fetchServerTime();
    }

    /**
     * Returns true for processes that must not run full set-up. The push process only sets up
     * DeviceInfo, and when AppConfig is enabled only AppConfig.setup runs. The process checks come
     * before the AppConfig check.
     */
    private boolean shouldSkipInit() {
        if (ProcessUtils.isXIAOMIProcess()) return true;
        if (ProcessUtils.isPushProcess()) {
            DeviceInfo.init(this);
            return true;
        }
        if (AppConfig.instance.isEnabled()) {
            AppConfig appConfig = AppConfig.instance;
            AppConfig.setup(this);
            return true;
        }
        return false;
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        SharedPreferences preferences = super.getSharedPreferences(name, mode);
        // The flag file is always returned unwrapped because isAsyncSharedPrefEnabled reads it
        // through this same override, via the application context. Wrapping it would call
        // isAsyncSharedPrefEnabled again before its cache was filled and recurse.
        if (name.equals("Dream11_RN_NodeModules_Pref")) {
            return preferences;
        }
        // Every other file is wrapped by PrefsWrapper unless the cached flag is false.
        if (!isAsyncSharedPrefEnabled()) {
            return preferences;
        }
        return PrefsWrapper.wrap(preferences, name);
    }

    public boolean isCodepushOrStaging() {
        ServiceContainer serviceContainer = this.serviceContainer;
        // False until initCore has set serviceContainer.
        return serviceContainer != null &&
                (serviceContainer.getComponent().isCodepushEnabled()
                        || "proProd".toLowerCase().contains("staging"));
    }

    public ReactContext getReactContext() {
        // Throws NullPointerException when rootComponent is unset; getCurrentReactContext is the
        // null-checked form.
        return rootComponent.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    public ReactApplication getRootComponent() {
        return rootComponent;
    }

    public void setRootComponent(ReactApplication rootComponent) {
        this.rootComponent = rootComponent;
    }

    public void setReactHost(ReactApplication reactHost) {
        // Writes the same field as setRootComponent, so whichever is called last wins.
        this.rootComponent = reactHost;
    }

    public void setReactLifecycleObserver(ReactLifecycleObserver reactLifecycleObserver) {
        this.reactLifecycleObserver = reactLifecycleObserver;
    }

    /**
     * Null until React Native has started.
     */
    public ReactContext getCurrentReactContext() {
        return rootComponent == null ? null : getReactContext();
    }

    public boolean isDebugMode() {
        return BuildFlags.debugMode;
    }

    public boolean isNetworkDebugEnabled() {
        return BuildFlags.debugMode;
    }

    public boolean isNetworkInspectorEnabled() {
        return isNetworkDebugEnabled();
    }

    public boolean isGraphqlDebugEnabled() {
        return BuildFlags.debugMode;
    }

    public DeviceInfo getDeviceInfo() {
        // Calls DeviceInfo.init on every access before returning the shared instance.
        DeviceInfo.init(this);
        return DeviceInfo.getInstance();
    }

    /**
     * The app's event services; null before the services are built.
     */
    public EventServices getAnalytics() {
        ServiceFactory services = ServiceFactory.getInstance();
        return services == null ? null : services.accessor().eventServices();
    }

    public SettingsStore getSettingsStore() {
        return settingsStore;
    }

    public void setSettingsStore(SettingsStore settingsStore) {
        this.settingsStore = settingsStore;
    }

    /**
     * Order matters here. DeviceInfo and DataHolderFactory must exist before
     * ServiceFactory.initialize takes the data provider, and ServiceContainer.init needs both
     * factories before create. getSettings reads through DataHolderFactory, so it is only used
     * after these steps.
     */
    protected void initCore() {
        DeviceInfo.init(this);
        DataHolderFactory.init(this);
        coreComponent = (CoreComponent) CoreComponent.builder().build();
        ServiceFactory.initialize(this, DataHolderFactory
                .getInstance().getProvider(), activityTracker);
        ServiceContainer.init(ServiceFactory.getInstance(), DataHolderFactory.getInstance());
        this.serviceContainer = ServiceContainer.create();
        ServiceFactory.getInstance()
                .eventServicesManager.get()
                .getEventQueue()
                .start();
        ServiceFactory.getInstance().accessor();
        DataHolderFactory.getInstance().getProvider();

        // Builds the resolver eagerly only when the animation setting is on (true by default);
        // otherwise it waits for the first getOrCreateResolver call.
        if (isAnimationEnabled()) {
            getOrCreateResolver();
        }
        startSession();
        featureManager.start(this);
        // Loads the init settings on the UiSchedulers scheduler; getInitSettings falls back to
        // DefaultSettings.instance.
        Completable.fromAction(() -> getInitSettings().load()).subscribeOn(UiSchedulers.values()).subscribe();
        SettingsInitializer.init(getSettings());
        logTiming("APP_LAUNCH_START", appStartTime);
        // Writes the remote config value into the flag file. Because isAsyncSharedPrefEnabled
        // caches its first read, a change here only affects this process if the flag had not been
        // read yet.
        saveAsyncPrefsFlag();
    }

    public SessionResolver getOrCreateResolver() {
        // Builds one SessionResolver from the container's config, repository and state holder and
        // starts it once; later calls return the cached instance.
        if (cachedResolver == null) {
            ServiceConfig config = serviceContainer.getComponent();
            SessionRepository sessionRepository = serviceContainer.getRepository();
            cachedResolver = new SessionResolver(config, sessionRepository, serviceContainer.getStateHolder());
            cachedResolver.start();
        }
        return cachedResolver;
    }

    public Boolean isAnimationEnabled() {
        if (animationEnabled == null)
            animationEnabled = getSettings().getBoolean("animation", true);
        return animationEnabled;
    }


    @Override
    public boolean isReleaseBuild() {
        return BuildFlags.releaseMode;
    }

    @Override
    public void initPartnerSdk() {
        if (!extraCallbackDone) {
            try {
                ApiClients.Companion.create()
                        .init(this, "YOUR_PARTNER_ID", false, false, "https://int-01.partner.example/graphql");
                extraCallbackDone = true;
            } catch (Exception ignored) {
            }
        }
    }

    public InitSettings getInitSettings() {
        // Assigned DefaultSettings.instance on first use.
        if (initSettings == null)
            initSettings = DefaultSettings.instance;
        return initSettings;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installs the secondary dex files right after the base context is attached, before
        // onCreate, so classes in them can load during start-up.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the main process updates settings on a configuration change, because the other
        // processes skip full set-up.
        if (ProcessUtils.isMainProcess(getPackageName())) {
            SettingsInitializer.forSettings(getSettings()).update(this);
        }
    }

    public boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public CoreComponent provideCoreComponent() {
        return coreComponent;
    }

    public static Context getInstanceAsContext() {
        return DreamApplication.getInstance();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated environments, so instance is not cleared this
        // way on real devices.
        super.onTerminate();
        DreamApplication.instance = null;
    }

    public static DownloadManager getDownloadManager() {
        return (DownloadManager) DreamApplication.getInstance().getSystemService(DOWNLOAD_SERVICE);
    }

    public void setupRxJavaPlugins() {
        // Installs a handler that drops every Rx error that would otherwise reach the global
        // handler. Once RxJavaPlugins is locked down the handler cannot be changed, so only a log
        // line is written.
        if (!RxJavaPlugins.isLockdown())
            RxJavaPlugins.setErrorHandler(new NoOpErrorConsumer());
        else
            Logger.log("RxJavaPlugins LockDown");
    }

    public EventHandler getEventHandler() {
        // Lazily creates one EventBridge and returns it as an EventHandler.
        if (eventTarget == null) {
            eventTarget = new EventBridge();
        }
        return eventTarget;
    }

    public boolean isSessionStarted() {
        return sessionStarted;
    }

    public static boolean isSessionActive() {
        return sessionStarted;
    }

    private void startSession() {
        // The static flag is set before emitting, so a subscriber reacting to true already sees
        // isSessionStarted return true.
        sessionStarted = true;
        sessionSubject.onNext(true);
        flushSessionTasks();
    }

    public ServiceContainer getServiceContainer() {
        return serviceContainer;
    }

    public DeviceHolder getDeviceHolder() {
        return (getAppDataProvider())
                .getDevice();
    }

    public IAppDataProvider getAppDataProvider() {
        return DataHolderFactory.getInstance().getProvider();
    }

    public FeatureManager getFeatureManager() {
        return featureManager;
    }

    public Settings getSettings() {
        return getDeviceHolder().getStorage().getSettings();
    }

    public Database getStorage() {
        return getDeviceHolder().getStorage();
    }

    public void flushSessionTasks() {
        // Does nothing before the session starts, so entries in the list stay there until then.
        if (isSessionStarted()) {
            for (Object sessionTask : pendingSessionTasks) {
            }
            pendingSessionTasks.clear();
        }
    }

    public Observable<Boolean> getSessionSubject() {
        return sessionSubject;
    }

    public boolean hasStartedActivities() {
        return activeActivityCount > 0;
    }

    public Activity getCurrentActivity() {
        return activityTracker.getCurrent();
    }

    /**
     * Starts and stops adjust activeActivityCount and drive the foreground and background logic;
     * resume, pause and stop are forwarded to settingsStore when one has been set.
     */
    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Tracked on create, start and resume; the tracker's current activity backs
            // getCurrentActivity.
            activityTracker.track(activity);
            // Example: a cold launch creates the first activity while the count is still 0, so the
            // flag is set before onActivityStarted raises the count to 1.
            if (!hasStartedActivities()) {
                messageChannelRequested = true;
            }

        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityTracker.track(activity);
            // Raised before the three checks below, each of which tests for a count of exactly 1.
            activeActivityCount++;
            trackImpressionSession();
            initReactOnFirstActivity();
            notifyInterfaceReady();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            activityTracker.track(activity);
            if (settingsStore != null)
                settingsStore.onResume(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (settingsStore != null)
                settingsStore.onPause(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Lowered before the check, so stopping the last visible activity sees 0 and queues
            // the exit event.
            activeActivityCount--;
            cleanupReactOnLastActivity();
            if (settingsStore != null)
                settingsStore.onStop(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    private void trackImpressionSession() {
        // Stamps a new impression session with the current epoch milliseconds each time the count
        // goes from 0 to 1, including returns from the background.
        if (activeActivityCount == 1) {
            getSettings()
                    .putString("impression_session",
                            System.currentTimeMillis() + "");
        }
    }

    private void initReactOnFirstActivity() {
        // Sends the launch event only when the app returns to the foreground without creating a
        // new first activity, for example when an existing activity is restarted. That case leaves
        // messageChannelRequested false.
        if (!messageChannelRequested) {
            if (activeActivityCount == 1) {
                TaskRunner.runAsync(DreamApplication::trackAppLaunchEvent);
            }
        }
    }

    /**
     * Returns Unit so it can serve as a TaskRunner task.
     */
    public static Unit trackAppLaunchEvent() {
        // Sends an EventParamsY named after the sender's event source, with the current event
        // context, to the in-house tracker only.
        EventSender sender = ServiceFactory.getInstance().accessor().eventServices().getEventSender();
        sender.sendToTrackers(
                new EventParamsY(new EventName(sender.getEventSource()), null, null),
                ServiceFactory.getInstance()
                        .accessor().eventServices().getEventContextProvider().get(),
                Collections.singletonList(EventTracker.IN_HOUSE));
        return Unit.INSTANCE;
    }

    private void cleanupReactOnLastActivity() {
        // When the count reaches 0, queues the exit event and clears the flag, so the next return
        // without a new activity sends a launch event.
        if (!hasStartedActivities()) {
            TaskRunner.runAsync(DreamApplication::trackAppExit);
            messageChannelRequested = false;
        }
    }

    /**
     * Mirrors trackAppLaunchEvent with EventParamsX and returns Unit so it can serve as a
     * TaskRunner task.
     */
    public static Unit trackAppExit() {
        EventSender sender = ServiceFactory.getInstance().accessor().eventServices().getEventSender();
        sender.sendToTrackers(
                new EventParamsX(new EventName(sender.getEventSource()), null),
                ServiceFactory.getInstance()
                        .accessor().eventServices().getEventContextProvider().get(),
                Collections.singletonList(EventTracker.IN_HOUSE));
        return Unit.INSTANCE;
    }

    private void notifyInterfaceReady() {
        // Marks the interface ready only on the first start after a fresh activity creation.
        // initReactOnFirstActivity needs the opposite flag value, so for any start at most one of
        // the two acts.
        if (messageChannelRequested) {
            if (activeActivityCount == 1) {
                ServiceFactory.getInstance().accessor().customView().getInterfaceManager().getState().markReady();
            }
        }
    }


    public boolean isSettingsInitialized() {
        return settingsInitialized;
    }

    public void flushReactCallbacks() {
        // Clears the queue only after the bundle end marker has set settingsInitialized.
        if (isSettingsInitialized()) {
            for (Object pendingReact : pendingReactCallbacks) {
            }
            pendingReactCallbacks.clear();
        }
    }

    @Override
    public void logMarker(ReactMarkerConstants name, String tag, int instanceKey) {
        // Only two React markers are handled. Bundle start logs its time; bundle end logs its
        // time, then marks settings as initialized on a background task and flushes the React
        // callbacks.
        if (ReactMarkerConstants.RUN_JS_BUNDLE_START.equals(name)) {
            LogBuffer.log("RUN_JS_BUNDLE_START");
            logTiming("LOADTIME_BUNDLE_START", System.currentTimeMillis());
        }
        if (ReactMarkerConstants.RUN_JS_BUNDLE_END.equals(name)) {
            LogBuffer.log("RUN_JS_BUNDLE_END");
            logTiming("LOADTIME_BUNDLE_END", System.currentTimeMillis());
            TaskRunner.runBackground(() -> {
                settingsInitialized = true;
                flushReactCallbacks();
                return null;
            });
            // After removal, markers from later bundle runs in this process are no longer logged.
            ReactMarker.removeListener(this);
        }
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        // Runs AppInitializer.init when no root component is set yet; the host is then read from
        // rootComponent, which throws if it is still null.
        if (rootComponent == null) {
            AppInitializer.init(this);
        }
        return rootComponent.getReactNativeHost();
    }

    @Override
    public void logTiming(String event, long startTime) {
        // Sends the time as its decimal string, so a startTime of 42 is sent as "42".
        Tracker.log(event, startTime + "");
    }

    @Override
    public long getCurrentTime() {
        // Both clock methods read ClockUtils.now(), so the current time and the server time always
        // agree.
        return ClockUtils.now();
    }

    /** The same server clock, as the React countdown view reads it. */
    @Override
    public long getServerTimeMillis() {
        return ClockUtils.now();
    }

    /** Views set content descriptions for UI automation in automator builds only. */
    @Override
    public boolean shouldSetContentDescription() {
        return BuildFlags.isAutomatorBuild;
    }

    @Override
    public void log(String message) {
        LogBuffer.log(message);
    }

    @Override
    public void logTimestamp(String fileName) {
        // Records the current epoch milliseconds, as a string, under the given name.
        LogBuffer.record(fileName, System.currentTimeMillis() + "");
    }

    @Override
    public void trackEvent(String event_name, HashMap<String, Object> attributes) {
        // An empty name falls back to ComponentLoaded; the name is copied to a final local because
        // the lambda can only capture effectively final variables.
        if (event_name.isEmpty())
            event_name = "ComponentLoaded";

        String finalEvent_name = event_name;
        TaskRunner.runAsync(() -> {
            NewEvents newEvent = new NewEvents(finalEvent_name, EventCategory.$UNKNOWN);
            EventSender sender = ServiceFactory.getInstance().accessor().eventServices().getEventSender();
            // Each attribute value becomes a property through toString; this runs on the async
            // task, so a null value fails there and not in the caller.
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                newEvent.addProperty(entry.getKey(), entry.getValue().toString());
            }
            // Sent with the current event context to the in-house tracker only, under category
            // $UNKNOWN.
            sender.send(newEvent,
                    ServiceFactory.getInstance()
                            .accessor().eventServices().getEventContextProvider().get(),
                    EventTracker.IN_HOUSE);
            return Unit.INSTANCE;
        });
    }

    private Boolean isAsyncSharedPrefEnabled() {
        // Reads the flag once per process from the private flag file, defaulting to true when it
        // is absent; later calls return the cached Boolean.
        if (asyncPrefsEnabled == null) {
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("Dream11_RN_NodeModules_Pref", Context.MODE_PRIVATE);
            asyncPrefsEnabled = preferences.getBoolean("is_async_shared_pref_enabled", true);
        }
        return asyncPrefsEnabled;
    }

    private void saveAsyncPrefsFlag() {
        // Copies the remote config boolean into the flag file. apply writes it asynchronously, and
        // the new value is used at the next uncached read, normally on the next process start.
        boolean asyncEnabled = ServiceFactory.getInstance().appService.get().getConfig().getBoolean("is_async_shared_pref_enabled");
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("Dream11_RN_NodeModules_Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("is_async_shared_pref_enabled", asyncEnabled);
        editor.apply();
    }

    public boolean isCertificateTransparencyEnabled() {
        return checkCertificateTransparency();
    }

    private boolean checkCertificateTransparency() {
        // Both settings must be true, and each defaults to false when absent; the second one is
        // written by updateCertificateFlag.
        boolean isExpEnabled = getSettings().getBoolean("should_enable_certificate_transparency", false);
        boolean isExpEnabledFromPrefs = getSettings().getBoolean("certificate_transparency_experiment_enabled", false);
        return isExpEnabled && isExpEnabledFromPrefs;
    }

    private void warmup() {
        // Registers a WarmupTask with the global hooks before any native or service set-up in
        // onCreate.
        GlobalHooks.getInstance().register(new WarmupTask(this));
    }

    public void applyCertificateSettings() throws Exception {
        updateCertificateFlag();
    }

    private void updateCertificateFlag() {
        // Stores the result of matching the domain-monitoring flag against "show";
        // checkCertificateTransparency reads it on its next call.
        boolean shouldEnableDomainMonitoring = ServiceFactory.getInstance().accessor().experimentServices().getFlags()
                .matches("should_enable_domain_monitoring", "show");

        getSettings().putBoolean("certificate_transparency_experiment_enabled", shouldEnableDomainMonitoring);
    }
}
