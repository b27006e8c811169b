/*
 * Exercises DreamApplication under Robolectric in two ways. Most tests use the application
 * Robolectric already created, while the rest build a second DreamApplication on its base context
 * through startAgainstLocalApi, after pointing d11.baseUrl at a local HttpServer. That server
 * records each request's method and path, the Authorization header per path and the /events
 * bodies. It answers /user/experiments with the experiments field, /timestamp with serverTime and
 * every other path with {}, so fields set before the start shape its answers. Results are read
 * back through ServiceFactory, the event queue, the experiment provider and the settings, mostly
 * by polling for up to a minute. stopApi clears the base URL and the clock's server offset and
 * stops the server after each test.
 */
package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.app.dream11.chat.ProcessUtils;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.NewEvents;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import common.DeviceInfo;
import common.EventQueue;
import common.ExperimentService;
import o.AuthTokens;
import o.UserSessionStore;
import shared.FeatureFactory;
import common.ScreenLoadTracker;

/**
 * The manifest's application: its start (and a start against a local API), its foreground/background
 * tracking and the React side's logging.
 */
@RunWith(RobolectricTestRunner.class)
public class DreamApplicationTest {
    /**
     * Thread-safe collections, since the server's handler thread writes while the test thread
     * reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * A blocking queue so a test can wait for the first events batch with poll.
     */
    private final BlockingQueue<String> batches = new LinkedBlockingQueue<>();
    private final Map<String, String> authorizations = new ConcurrentHashMap<>();
    private HttpServer api;
    private String serverTime = "{}";
    private String experimentToken;
    /**
     * volatile because the handler reads it on the server thread, and one test changes it after
     * the start.
     */
    private volatile String experiments;

    @After
    public void stopApi() {
        System.clearProperty("d11.baseUrl");
        // A start answered with serverTime moves the app's clock; resetting the offset keeps later
        // tests on the device's time.
        common.ClockUtils.setServerOffset(0);
        if (api != null) api.stop(0);
    }

    /**
     * Starts another app against a local API that keeps each request's method and path (its
     * Authorization header, and the events batches' bodies) and answers the user's experiments with
     * experiments, the server's time with serverTime, all else with "{}".
     */
    private DreamApplication startAgainstLocalApi(String experiments) throws IOException {
        this.experiments = experiments;
        // Port 0 lets the system pick a free port, which is read back for d11.baseUrl.
        api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            // Keeps the last header per path, so a path called twice shows its latest token.
            if (authorization != null) authorizations.put(path, authorization);
            requests.add(exchange.getRequestMethod() + " " + path);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Only /events bodies are queued; every other body is read and dropped.
            if (path.equals("/events")) batches.add(body);
            byte[] answer = (path.equals("/user/experiments") ? this.experiments
                    : path.equals("/timestamp") ? serverTime : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Once experimentToken is set, every answer carries the header.
            if (experimentToken != null) exchange.getResponseHeaders().add("experiment-token", experimentToken);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        api.start();
        System.setProperty("d11.baseUrl", "http://127.0.0.1:" + api.getAddress().getPort());
        DreamApplication app = new DreamApplication();
        // attachBaseContext runs before onCreate, as on a device. Using the running application's
        // base context gives the new app the same package and storage.
        app.attachBaseContext(app().getBaseContext());
        app.onCreate();
        return app;
    }

    private static DreamApplication app() {
        // Robolectric's application here is the manifest's DreamApplication, already started for
        // each test.
        return (DreamApplication) RuntimeEnvironment.getApplication();
    }

    private static EventQueue queue() {
        // The queue that awaitEvent and the tests read queued events from.
        return ServiceFactory.getInstance().eventServicesManager.get().getEventQueue();
    }

    /**
     * Polls every 50 ms for up to a minute and returns the first queued event with this name; on
     * time-out the message lists what was queued.
     */
    private static NewEvents awaitEvent(String name) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            List<NewEvents> events = queue().getQueued();
            for (NewEvents event : events) {
                if (event.getEventName().equals(name)) return event;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no event " + name + " in " + queue().getQueued());
    }

    /**
     * Polls every 50 ms for up to a minute without idling the main looper, and the final assert
     * fails on time-out.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end &&
                !condition.getAsBoolean(); ) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startBuildsTheServicesAndStartsTheSession() {
        DreamApplication app = app();
        // Runs work the start posted to the main thread before the session is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(app, DreamApplication.getInstance());
        assertNotNull(app.getServiceContainer());
        assertTrue(app.isSessionStarted());
        assertTrue(app.getSessionSubject().blockingFirst());
        assertNotNull(app.getOrCreateResolver().getSessionId());
        assertTrue(app.getSettings().contains("should_enable_certificate_transparency"));
        // The setting exists after the start but reads false.
        assertFalse(app.isCertificateTransparencyEnabled());
        // The async-prefs flag follows the server config, which has not set it.
        assertFalse(app.getSharedPreferences("Dream11_RN_NodeModules_Pref", Context.MODE_PRIVATE)
                .getBoolean("is_async_shared_pref_enabled", true));
    }

    /** ProcessUtils keeps the process name it first read; a test that changes it starts over. */
    private static void forgetProcessName() throws ReflectiveOperationException {
        // The cached name is a private static field; setting it to null makes the next read take
        // the process name again.
        Field name = ProcessUtils.class.getDeclaredField("currentProcessFullNameInternal");
        name.setAccessible(true);
        name.set(null, null);
    }

    @Test
    public void thePushProcessStopsBeforeTheServices() throws ReflectiveOperationException {
        String mainProcess = app().getPackageName();
        forgetProcessName();
        // The running package name with :D11PushProcess appended is the process name this start
        // sees.
        ShadowApplication.setProcessName(mainProcess + ":D11PushProcess");
        try {
            DreamApplication pushApp = new DreamApplication();
            pushApp.attachBaseContext(app().getBaseContext());

            pushApp.onCreate();

            assertSame(pushApp, DreamApplication.getInstance());
            // getInstance already points at the new app, yet no service container was built.
            assertNull(pushApp.getServiceContainer());
        } finally {
            // Both are reset so later tests start as the main process again.
            forgetProcessName();
            ShadowApplication.setProcessName(mainProcess);
        }
    }

    /** The start sets up the device's info, so JS's app version (the JSI module's) is the installed one. */
    @Test
    public void startSetsUpTheDeviceInfoJavaScriptsAppVersionReads() throws Exception {
        // Edits Robolectric's package info for this app so the installed version reads 5.1.0
        // before the start.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "5.1.0";
        Field info = DeviceInfo.class.getDeclaredField("instance");
        info.setAccessible(true);
        // Clearing DeviceInfo's cached instance makes the start set it up again from the edited
        // package info.
        info.set(null, null);

        startAgainstLocalApi("{}");

        assertEquals("5.1.0", FeatureFactory.getInstance().getEventService().getAppVersionName());
    }

    @Test
    public void leavingAndReturningToTheForegroundSendsExitAndLaunch() throws InterruptedException {
        // setup takes a plain activity through to resumed, so the app counts a started activity.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ServiceFactory.getInstance().accessor().customView().getInterfaceManager().getState().isReady());
        assertTrue(app().getSettings().contains("impression_session"));

        // After pause and stop no activity is started, so the app leaves the foreground and queues
        // AppExited.
        controller.pause().stop();
        NewEvents exit = awaitEvent("AppExited");
        // The exit event's source property must be android.
        assertEquals("android", exit.getPropertiesMap().get("source"));
        assertFalse(app().hasStartedActivities());

        // Starting the same activity again returns to the foreground and queues AppLaunched.
        controller.start();
        awaitEvent("AppLaunched");
        assertTrue(app().hasStartedActivities());
    }

    @Test
    public void javaScriptEventsAndTheBundleEndAreRecorded() throws InterruptedException {
        DreamApplication app = app();
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("screen", "home");

        // The attributes passed to trackEvent come out as the properties of the queued
        // ComponentLoaded event.
        app.trackEvent("", attributes);
        NewEvents event = awaitEvent("ComponentLoaded");
        assertEquals("home", event.getPropertiesMap().get("screen"));

        // Settings start uninitialized. The RUN_JS_BUNDLE_END marker must both initialize them and
        // log a LOADTIME_BUNDLE_END line under the Tracker tag.
        assertFalse(app.isSettingsInitialized());
        app.logMarker(ReactMarkerConstants.RUN_JS_BUNDLE_END, null, 0);
        await(app::isSettingsInitialized);
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream()
                .anyMatch(item -> item.msg.startsWith("LOADTIME_BUNDLE_END ")));
    }

    /** The start's refresh asks the local API for the user's experiments, and the variants become readable where the app reads experiments. */
    @Test
    public void startRefreshesTheExperiments() throws Exception {
        DreamApplication app = startAgainstLocalApi(
                "{\"experiments\":[{\"name\":\"should_enable_domain_monitoring\",\"variant\":\"show\"}]}");

        // Polls until the flags hold the show variant, then checks the request that fetched it.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end &&
                !ServiceFactory.getInstance().accessor().experimentServices().getFlags()
                .matches("should_enable_domain_monitoring", "show"); ) {
            Thread.sleep(50);
        }
        assertTrue(requests.toString(), requests.contains("POST /user/experiments"));
        // After applyCertificateSettings, the fetched show variant reads as
        // certificate_transparency_experiment_enabled.
        app.applyCertificateSettings();
        assertTrue(app.getSettings().getBoolean("certificate_transparency_experiment_enabled", false));
        // The start's first request is GET /configData, ahead of the experiments POST.
        assertEquals("GET /configData", requests.get(0));
    }

    /** The variables of the user's experiments become readable where JS's getExperimentValue reads them. */
    @Test
    public void startRefreshesTheExperimentVariables() throws Exception {
        startAgainstLocalApi("{\"experiments\":[{\"name\":\"home_banner\",\"variant\":\"b\","
                + "\"variables\":{\"title\":\"Play now\",\"slots\":3,\"shown\":true}}]}");
        ExperimentService.ExperimentProvider experiments =
                ServiceFactory.getInstance().accessor().experimentServices().getExperimentProvider();

        // the refresh stores the variables one by one on its own thread
        await(() -> experiments.getStringValue("home_banner", "title") != null
                && experiments.getNumberValue("home_banner", "slots") != null
                && experiments.getBooleanValue("home_banner", "shown") != null);
        // Each variable keeps its JSON type: a string, a number read as 3.0, and a boolean.
        assertEquals("Play now", experiments.getStringValue("home_banner", "title"));
        assertEquals(3.0, experiments.getNumberValue("home_banner", "slots"), 0);
        assertEquals(true, experiments.getBooleanValue("home_banner", "shown"));
    }

    /** JS's getExperimentValue reads a fetched variable with the type the server gave it: its blob and an object variable as JSON. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "com.app.dream11.react")
    public void javaScriptReadsTheExperimentVariablesWithTheirTypes() throws Exception {
        startAgainstLocalApi("{\"experiments\":[{\"name\":\"home_banner\",\"variant\":\"b\","
                + "\"variables\":{\"slots\":3,\"shown\":true,\"layout\":{\"rows\":2}}}]}");
        ExperimentService.ExperimentProvider experiments =
                ServiceFactory.getInstance().accessor().experimentServices().getExperimentProvider();
        // Three stored variables mean the refresh has finished with this experiment.
        await(() -> experiments.getVariables("home_banner").size() == 3);
        // The JSI module is built directly on a React context wrapping the app.
        com.app.dream11.react.D11ReactJSIModuleImpl module = new com.app.dream11.react.D11ReactJSIModuleImpl(
                new com.facebook.react.bridge.ReactApplicationContext(app()));

        // The blob type gives all of the experiment's variables as one JSON string, with shown
        // still a boolean and slots still a number.
        org.json.JSONObject blob = new org.json.JSONObject((String) module.getExperimentValue("", "home_banner", "blob"));
        assertEquals(true, blob.get("shown"));
        assertTrue(blob.get("slots") instanceof Number);
        // The object type gives the named variable as a ReadableMap, whose rows is read as a
        // double.
        com.facebook.react.bridge.ReadableMap layout =
                (com.facebook.react.bridge.ReadableMap) module.getExperimentValue("layout", "home_banner", "object");
        assertEquals(2, layout.getDouble("rows"), 0);
    }

    /** An experiment whose name begins another's ("home", "home_banner"): JS's blob of the one holds its own variables only. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "com.app.dream11.react")
    public void javaScriptReadsNoOtherExperimentsVariantAsAVariable() throws Exception {
        // home is a prefix of home_banner, the case under test.
        startAgainstLocalApi("{\"experiments\":[{\"name\":\"home\",\"variant\":\"a\",\"variables\":{\"title\":\"Hi\"}},"
                + "{\"name\":\"home_banner\",\"variant\":\"b\",\"variables\":{\"slots\":3}}]}");
        ExperimentService.ExperimentProvider experiments =
                ServiceFactory.getInstance().accessor().experimentServices().getExperimentProvider();
        await(() -> experiments.getNumberValue("home_banner", "slots") != null);
        com.app.dream11.react.D11ReactJSIModuleImpl module = new com.app.dream11.react.D11ReactJSIModuleImpl(
                new com.facebook.react.bridge.ReactApplicationContext(app()));

        // home's blob must hold only its own title.
        assertEquals("{\"title\":\"Hi\"}", module.getExperimentValue("", "home", "blob"));
        // Asking home for banner must give null, so that home_banner's entries are never read as a
        // variable of home.
        assertNull(module.getExperimentValue("banner", "home", "string"));
    }

    /** A later refresh replaces an experiment's variables: one its new variant no longer sets reads unset, not the old value. */
    @Test
    public void refreshDropsVariablesTheNewVariantNoLongerSets() throws Exception {
        startAgainstLocalApi("{\"experiments\":[{\"name\":\"home_banner\",\"variant\":\"b\","
                + "\"variables\":{\"title\":\"Play now\",\"slots\":3}}]}");
        ExperimentService.ExperimentProvider experiments =
                ServiceFactory.getInstance().accessor().experimentServices().getExperimentProvider();
        await(() -> experiments.getNumberValue("home_banner", "slots") != null);

        // The new variant keeps title and drops slots; the asserts follow without waiting, so this
        // refresh is done when refreshAutomationFlags returns.
        this.experiments = "{\"experiments\":[{\"name\":\"home_banner\",\"variant\":\"a\",\"variables\":{\"title\":\"Join\"}}]}";
        shared.DeepLinkingFeature.INSTANCE.refreshAutomationFlags();

        assertEquals("Join", experiments.getStringValue("home_banner", "title"));
        assertNull(experiments.getNumberValue("home_banner", "slots"));
    }

    /** Once signed in, the API calls (here the start's experiments request) carry the stored session token. */
    @Test
    public void apiCallsCarryTheSignedInUsersToken() throws Exception {
        // Saved before the start, so the start's client has token-9 to send.
        new UserSessionStore(app()).saveAuth(new AuthTokens("token-9", "refresh-9"));

        startAgainstLocalApi("{}");

        await(() -> requests.contains("POST /user/experiments"));
        // authorizations keeps the header per path, so this is the token the experiments request
        // carried.
        assertEquals("Bearer token-9", authorizations.get("/user/experiments"));
    }

    /**
     * The start registers the in-house tracker on its queue and builds the perf events tracker: a screen load
     * tracked for the in-house tracker reaches the events endpoint, with no tracker registered by the test.
     */
    @Test
    public void aScreenLoadReachesTheEventsEndpointThroughTheStartsTrackers() throws Exception {
        startAgainstLocalApi("{}");
        // Perf events are enabled in the config after the start and before the screen load.
        ServiceFactory.getInstance().appService.get().getConfig().putBoolean("is_perf_events_enabled", true);

        ScreenLoadTracker.loadScreen("MatchCenter", Collections.singletonMap("matchId", "42"));

        // Waits up to a minute for the first body posted to /events.
        String batch = batches.poll(60, TimeUnit.SECONDS);
        assertNotNull("the screen load never reached the events endpoint", batch);
        assertTrue(batch, batch.contains("\"eventName\":\"ScreenLoaded\""));
        // The batch JSON must hold the event name, the screen name and the matchId property.
        assertTrue(batch, batch.contains("\"ScreenName\":\"MatchCenter\"") && batch.contains("\"matchId\":\"42\""));
    }

    /** The start asks the API for the server's time, and the app's clock then keeps the server's time. */
    @Test
    public void startSetsTheAppsClockToTheServersTime() throws Exception {
        // The device's own time is above 1_100_000_000_000, so falling below it shows that the
        // clock follows this server time of 1_000_000_000_000.
        serverTime = "{\"serverTime\":1000000000000}";
        DreamApplication app = startAgainstLocalApi("{}");

        long deadline = System.currentTimeMillis() + 60_000;
        while (app.getCurrentTime() > 1_100_000_000_000L && System.currentTimeMillis() < deadline) {
            // Idles the main looper between checks so work the start posted there can run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(requests.toString(), requests.contains("GET /timestamp"));
        assertTrue(app.getCurrentTime() < 1_100_000_000_000L);
    }

    /**
     * An answer's experiment-token header is kept for later requests. Header names are case-free in
     * HTTP, and this server sends the name as "Experiment-token".
     */
    @Test
    public void anAnswersExperimentTokenHeaderIsKept() throws Exception {
        // From the start on, every answer of the server carries experiment-token exp-7.
        experimentToken = "exp-7";
        startAgainstLocalApi("{}");

        // Polled, since the token is stored only after an answer with the header has arrived.
        common.Settings storage = ServiceFactory.getInstance().device().getDatabase().getStorage();
        await(() -> "exp-7".equals(storage.getExperimentToken()));
    }
}
