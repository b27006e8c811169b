/*
 * Tests ZensaVelModule, the React Native bridge to the experiments plugin. startExperiments gives
 * the plugin config to PluggerReactNativeModule, the way JavaScript would, and then waits for the
 * module's getExperimentPlugin promise to resolve. shouldFetchOnInit is always false, so no
 * request reaches the server until a test asks for a fetch. Each test runs a local HttpServer on a
 * free port and points apiBaseUrl at it. Flag reads return the defaults before a fetch and the
 * fetched variant's variables after it; keys the variant lacks still come from the defaults. Other
 * tests cover retry settings, values handed back to JavaScript and a fetch when the app comes to
 * the foreground. Each test waits on a queue filled by promise callbacks, with a 60-second limit.
 */
package com.zensavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.garmeza.react.JsSide;
import com.pluggerreactnative.PluggerReactNativeModule;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * JS sets up the experiments plugin through the module: its flags read the configured defaults,
 * and after a fetch from the experiments server they read the user's variant.
 */
@RunWith(RobolectricTestRunner.class)
public class ZensaVelModuleTest {

    /** The plugger keeps JS's configs and the plugins it made in static maps: each test starts afresh. */
    @After
    public void forgetThePlugins() throws ReflectiveOperationException {
        // Clears each of the three named maps; getDeclaredField throws if a name no longer exists,
        // and the teardown then fails.
        for (String name : new String[]{"pluginConfigs", "descriptors", "plugins"}) {
            Field field = PluggerReactNativeModule.class.getDeclaredField(name);
            // setAccessible lets the static field be read whatever access it declares;
            // field.get(null) works because the field is static.
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
    }

    /** JS's experiments plugin set up with these HTTP settings and defaults, and the module's plugin ready. */
    private static ZensaVelModule startExperiments(JsSide js, WritableMap http, WritableMap defaults) throws InterruptedException {
        // Leaves the foreground refresh off, so only an explicit fetch sends a request.
        return startExperiments(js, http, defaults, false);
    }

    private static ZensaVelModule startExperiments(JsSide js, WritableMap http, WritableMap defaults, boolean refreshOnForeground) throws InterruptedException {
        WritableMap experiments = Arguments.createMap();
        // With no fetch at setup, tests can assert that the server has had no request before they
        // fetch.
        experiments.putBoolean("shouldFetchOnInit", false);
        experiments.putBoolean("shouldRefreshDRSOnForeground", refreshOnForeground);
        experiments.putMap("httpConfig", http);
        experiments.putMap("defaultValues", defaults);
        WritableMap plugins = Arguments.createMap();
        plugins.putMap("experiments", experiments);
        // The plugger keeps these configs in static maps, so the ZensaVelModule made next finds
        // the "experiments" entry without any reference to this instance.
        new PluggerReactNativeModule(js.context).setPluginConfigs(plugins);
        ZensaVelModule module = new ZensaVelModule(js.context);
        BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        // The resolve and reject callbacks each add a marker to the queue, so the test can wait
        // for a promise that settles on another thread.
        module.getExperimentPlugin(new PromiseImpl(args -> answers.add("resolved"), args -> answers.add("rejected")));
        // poll returns null after 60 seconds, so a promise that never settles fails here instead
        // of hanging the test.
        assertEquals("resolved", answers.poll(60, TimeUnit.SECONDS));
        return module;
    }

    /** A local experiments server that answers each request with this JSON and keeps each request's body. */
    private static HttpServer startExperimentsServer(String answer, List<String> requestBodies) throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/experiments", exchange -> {
            // Reads and stores the whole body before answering; the flags test checks it for the
            // defaults that were sent.
            requestBodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // Passing the exact byte count sends a fixed-length body that matches what is written
            // next.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** JS's retrial settings arrive as doubles in a list: a status code JS lists is not retried. */
    @Test
    public void aStatusCodeJsExemptsFromRetrialIsNotRetried() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/experiments", exchange -> {
            requests.add(exchange.getRequestMethod());
            // A length of -1 sends the 503 status with no body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        try {
            JsSide js = new JsSide();
            WritableArray omitted = Arguments.createArray();
            omitted.pushInt(503);
            WritableMap retrial = Arguments.createMap();
            // With two attempts and no exemption, a 503 would bring a second request; the single
            // recorded request shows the exemption applied.
            retrial.putInt("attempts", 2);
            retrial.putArray("omittedRetrialCodes", omitted);
            WritableMap http = Arguments.createMap();
            // The test builds the base URL from the port the server was given, since port 0 picked
            // it.
            http.putString("apiBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
            http.putBoolean("shouldRetry", true);
            http.putMap("retrialConfig", retrial);
            ZensaVelModule module = startExperiments(js, http, Arguments.createMap());
            BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
            module.fetchExperiments(Arguments.createMap(),
                    new PromiseImpl(args -> answers.add("fetched"), args -> answers.add("failed")));
            // The fetch is expected to reject, since the only answer is a 503.
            assertEquals("failed", answers.poll(60, TimeUnit.SECONDS));
            // Counts the requests; one means no retry took place.
            assertEquals(1, requests.size());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void flagsComeFromDefaultsThenFromTheFetchedVariant() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startExperimentsServer(
                "{\"variants\":{\"home\":{\"variant\":\"B\",\"variables\":{\"showBanner\":true,\"limit\":7}}}}", requests);
        try {
            JsSide js = new JsSide();
            WritableMap http = Arguments.createMap();
            http.putString("apiBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
            http.putBoolean("shouldRetry", false);
            WritableMap home = Arguments.createMap();
            home.putBoolean("showBanner", false);
            home.putString("title", "Welcome");
            WritableMap defaults = Arguments.createMap();
            defaults.putMap("home", home);
            ZensaVelModule module = startExperiments(js, http, defaults);
            BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
            assertFalse(module.getBooleanFlag("showBanner", "home"));
            assertEquals("Welcome", module.getStringFlag("title", "home"));
            // "limit" is absent from the defaults, so before a fetch it reads as null.
            assertNull(module.getNumberFlag("limit", "home"));
            // No request yet, because the setup did not fetch.
            assertTrue(requests.isEmpty());

            module.fetchExperiments(Arguments.createMap(),
                    new PromiseImpl(args -> answers.add("fetched"), args -> answers.add("failed")));
            assertEquals("fetched", answers.poll(60, TimeUnit.SECONDS));
            // The request body must carry the defaults, with showBanner still false.
            assertTrue(requests.get(0), requests.get(0).contains("\"showBanner\":false"));
            assertTrue(module.getBooleanFlag("showBanner", "home"));
            // The variant's whole-number 7 comes back as a Long.
            assertEquals(Long.valueOf(7), module.getNumberFlag("limit", "home"));
            // The variant sets no title, so the default "Welcome" still applies after the fetch.
            assertEquals("Welcome", module.getStringFlag("title", "home"));
        } finally {
            server.stop(0);
        }
    }

    /** JS gives a retrial delay but no attempt count: the plugin still fetches from JS's server. */
    @Test
    public void retrialSettingsWithoutAnAttemptCountStillFetch() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startExperimentsServer("{\"variants\":{}}", requests);
        try {
            WritableMap delay = Arguments.createMap();
            // A delay with a time of 100 and no "attempts" key is the shape this test covers.
            delay.putInt("time", 100);
            WritableMap retrial = Arguments.createMap();
            retrial.putMap("delay", delay);
            WritableMap http = Arguments.createMap();
            http.putString("apiBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
            http.putBoolean("shouldRetry", false);
            http.putMap("retrialConfig", retrial);
            ZensaVelModule module = startExperiments(new JsSide(), http, Arguments.createMap());
            BlockingQueue<Object> answers = new LinkedBlockingQueue<>();

            module.fetchExperiments(Arguments.createMap(),
                    new PromiseImpl(args -> answers.add("fetched"), args -> answers.add("failed")));
            assertEquals("fetched", answers.poll(60, TimeUnit.SECONDS));
            // One request shows the fetch ran once, with no retry since shouldRetry is false.
            assertEquals(1, requests.size());
        } finally {
            server.stop(0);
        }
    }

    /** JS refreshes the experiments, then reads the variants the server put the user in and an experiment's variables. */
    @Test
    public void jsReadsTheVariantsAndVariablesARefreshBrings() throws Exception {
        HttpServer server = startExperimentsServer(
                "{\"variants\":{\"home\":{\"variant\":\"B\",\"variables\":{\"showBanner\":true}}}}", new CopyOnWriteArrayList<>());
        try {
            JsSide js = new JsSide();
            WritableMap http = Arguments.createMap();
            http.putString("apiBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
            http.putBoolean("shouldRetry", false);
            WritableMap home = Arguments.createMap();
            home.putBoolean("showBanner", false);
            WritableMap defaults = Arguments.createMap();
            defaults.putMap("home", home);
            ZensaVelModule module = startExperiments(js, http, defaults);
            // Every promise's result is queued, so the polls below read the results in call order.
            BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
            // a promise settles once: JS passes a new one with each call
            java.util.function.Supplier<PromiseImpl> toJs = () ->
                    new PromiseImpl(args -> answers.add(String.valueOf(args[0])), args -> answers.add("rejected"));

            module.getAllVariables("home", toJs.get());
            // Before any refresh the variables come from the defaults, serialized as JSON text.
            assertEquals("{\"showBanner\":false}", answers.poll(60, TimeUnit.SECONDS));
            module.refreshExperiments(toJs.get());
            // The refresh resolves with a null argument; String.valueOf on a null Object gives the
            // text "null".
            assertEquals("null", answers.poll(60, TimeUnit.SECONDS));
            module.getExperimentVariants(toJs.get());
            // The variants come back as the server's "variants" object, unchanged.
            assertEquals("{\"home\":{\"variant\":\"B\",\"variables\":{\"showBanner\":true}}}", answers.poll(60, TimeUnit.SECONDS));
            module.getAllVariables("home", toJs.get());
            // After the refresh the same call gives the variant's showBanner true, not the default
            // false.
            assertEquals("{\"showBanner\":true}", answers.poll(60, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
    }

    /** JS asks for a fetch each time the app comes to the foreground: an activity starting is one. */
    @Test
    public void theAppComingToTheForegroundFetchesTheExperimentsAgain() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startExperimentsServer("{\"variants\":{}}", requests);
        // the device starts the manifest's providers with the process; Robolectric starts one when it is asked for
        ContentProviderClient startup = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(RuntimeEnvironment.getApplication().getPackageName() + ".androidx-startup");
        org.robolectric.android.controller.ActivityController<Activity> shown = null;
        try {
            JsSide js = new JsSide();
            WritableMap http = Arguments.createMap();
            http.putString("apiBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
            http.putBoolean("shouldRetry", false);
            // Turns on the foreground refresh, the one setting this test changes.
            startExperiments(js, http, Arguments.createMap(), true);
            shadowOf(Looper.getMainLooper()).idle();
            // Idling the looper must not trigger a fetch on its own; only the activity below may.
            assertTrue(requests.isEmpty());

            // setup() starts and resumes an activity, which brings the app to the foreground.
            shown = Robolectric.buildActivity(Activity.class).setup();
            // The fetch is answered on another thread, so the loop idles the main looper every 10
            // ms until a request arrives or 60 seconds pass.
            for (long end = System.currentTimeMillis() + 60_000; requests.isEmpty() && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // Exactly one request: the foreground brought a single fetch.
            assertEquals("the foreground did not fetch the experiments", 1, requests.size());
        } finally {
            // the process lifecycle is one for the whole run: it is left in the background
            if (shown != null) shown.pause().stop();
            // Advances the main looper's clock by one second, so background callbacks delayed
            // after the stop run before the next test.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            if (startup != null) startup.close();
            server.stop(0);
        }
    }
}
